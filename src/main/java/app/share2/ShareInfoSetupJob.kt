/*
 * Sends one map analytics event when a share target is set up, chosen by the ShareInfo subtype.
 * For post, step and map shares it first loads the map by id, when there is one, to work out the
 * current user's status on that map. Location shares send only the location id. Any other subtype
 * sends nothing.
 */
package app.share2

import map.events.MapName

/**
 * Suspends on the map repository lookup; called from updateShareInfo inside viewModelScope.
 */
internal suspend fun ShareViewModel.setupShareInfo(update: ShareInfo) {
    // The type name comes from the view model's shareInfo at this moment, not from update, and is
    // null for types that getShareTypeName does not map.
    val name = getShareTypeName()
    val mapRepo = mapRepository
    val track = inviteFriendsEvents

    when (update) {
        is PostShareInfo -> {
            // No repository call is made when mapId is null, so userStatus ends up null too.
            val map = update.mapId?.let {
                mapRepo.getMap(it)
            }
            // Each getCurrentUser call reads the cached user again. With no cached user,
            // userStatus is looked up for an empty id and both creator fields are null.
            track.sendMapEvent(
                shareTypeName = name,
                mapName = MapName(update.mapName, update.mapId),
                stepName = update.stepName,
                stepId = update.stepId,
                postId = update.postId,
                locationId = null,
                userStatus = map?.userStatus(getCurrentUser()?.id ?: ""),
                createdByUserId = getCurrentUser()?.id,
                createdByUserName = getCurrentUser()?.displayName
            )
        }

        is StepShareInfo -> {
            val map = update.mapId?.let {
                mapRepo.getMap(it)
            }
            track.sendMapEvent(
                shareTypeName = name,
                mapName = MapName(update.mapName, update.mapId),
                stepName = update.stepName,
                stepId = update.stepId,
                postId = null,
                locationId = null,
                userStatus = map?.userStatus(getCurrentUser()?.id ?: ""),
                createdByUserId = getCurrentUser()?.id,
                createdByUserName = getCurrentUser()?.displayName
            )
        }

        is MapShareInfo -> {
            val map = update.mapId?.let {
                mapRepo.getMap(it)
            }
            track.sendMapEvent(
                shareTypeName = name,
                mapName = MapName(update.mapName, update.mapId),
                stepName = null,
                stepId = null,
                postId = null,
                locationId = null,
                userStatus = map?.userStatus(getCurrentUser()?.id ?: ""),
                createdByUserId = getCurrentUser()?.id,
                createdByUserName = getCurrentUser()?.displayName
            )
        }

        is LocationShareInfo -> {
            // Location shares make no map lookup, so no user status is sent.
            track.sendMapEvent(
                shareTypeName = name,
                mapName = null,
                stepName = null,
                stepId = null,
                postId = null,
                locationId = update.locationId,
                userStatus = null,
                createdByUserId = getCurrentUser()?.id,
                createdByUserName = getCurrentUser()?.displayName
            )
        }

        else -> Unit
    }
}
