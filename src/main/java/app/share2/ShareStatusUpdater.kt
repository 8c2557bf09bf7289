/*
 * Reports a share through viewModel.launchShareMap and picks which identifiers to fill by the
 * runtime type of the ShareInfo. Post, step and map infos look up the map by id so they can derive
 * the user's location status. Location and user infos send no map and an empty location status.
 * The share type name and the current user's general status are added in every branch.
 */
package app.share2

import map.events.MapName

suspend fun shareStatusUpdater(
    viewModel: ShareViewModel,
    shareInfo: ShareInfo,
) {
    // The else branch means any other ShareInfo subtype returns without reporting anything.
    when (shareInfo) {
        is PostShareInfo -> with(shareInfo) {
            // The cached map (getMap) supplies userLocationStatus. With no mapId, both map
            // and userLocationStatus are null. With no current user, an empty id is used.
            val map = mapId?.let { viewModel.mapRepository.getMap(it) }
            viewModel.launchShareMap(
                shareType = viewModel.getShareTypeName(),
                mapName = MapName(mapName = mapName, mapId = mapId),
                stepName = stepName,
                stepId = stepId,
                locationId = null,
                userId = null,
                userStatus = viewModel.getCurrentUser()?.userGeneralStatus,
                userLocationStatus = map?.userStatus(viewModel.userRepository.getCachedUser()?.id.orEmpty()),
                from = from
            )
        }
        is StepShareInfo -> with(shareInfo) {
            // Uses the same lookup as the post case. The step name and id come from the step info
            // itself.
            val map = mapId?.let { viewModel.mapRepository.getMap(it) }
            // Because the arguments are named, the branches can list them in different orders
            // without changing the call.
            viewModel.launchShareMap(
                shareType = viewModel.getShareTypeName(),
                mapName = MapName(mapName = mapName, mapId = mapId),
                stepName = stepName,
                stepId = stepId,
                userStatus = viewModel.getCurrentUser()?.userGeneralStatus,
                userLocationStatus = map?.userStatus(viewModel.userRepository.getCachedUser()?.id.orEmpty()),
                locationId = null,
                userId = null,
                from = from
            )
        }
        is MapShareInfo -> with(shareInfo) {
            // Map shares send null step fields and take the origin value as from.
            val map = mapId?.let { viewModel.mapRepository.getMap(it) }
            viewModel.launchShareMap(
                shareType = viewModel.getShareTypeName(),
                mapName = MapName(mapName = mapName, mapId = mapId),
                stepId = null,
                stepName = null,
                userStatus = viewModel.getCurrentUser()?.userGeneralStatus,
                userLocationStatus = map?.userStatus(viewModel.userRepository.getCachedUser()?.id.orEmpty()),
                locationId = null,
                userId = null,
                from = origin
            )
        }
        is LocationShareInfo -> with(shareInfo) {
            // Location shares have no map, so both MapName parts are null and userLocationStatus
            // is an empty string instead of a looked-up value. Only locationId identifies the
            // target.
            viewModel.launchShareMap(
                shareType = viewModel.getShareTypeName(),
                mapName = MapName(mapName = null, mapId = null),
                stepName = null,
                stepId = null,
                locationId = locationId,
                userId = null,
                userLocationStatus = "",
                userStatus = viewModel.getCurrentUser()?.userGeneralStatus,
                from = origin
            )
        }
        is UserShareInfo -> with(shareInfo) {
            // User shares mirror the location case, except that userId is the only identifier set
            // and from is used in place of origin.
            viewModel.launchShareMap(
                shareType = viewModel.getShareTypeName(),
                mapName = MapName(mapName = null, mapId = null),
                stepId = null,
                stepName = null,
                locationId = null,
                userId = userId,
                userStatus = viewModel.getCurrentUser()?.userGeneralStatus,
                userLocationStatus = "",
                from = from
            )
        }
        else -> Unit
    }
}

