/*
 * Place profile event that carries a single address string.
 */
package app.place

data class AddressClick(val address: String) : PlaceProfileEvent
