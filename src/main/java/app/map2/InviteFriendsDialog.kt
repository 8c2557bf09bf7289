/*
 * MapPlacesState carrying the map id for the invite friends dialog.
 */
package app.map2

data class InviteFriendsDialog(val mapId: String) :
    MapPlacesState()
