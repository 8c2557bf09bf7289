package app.repository

import java.util.HashMap

/**
 * Passes the map straight to api.getManagedMaps; mapsFetcher adds the safeCall.
 */
suspend fun MapRepositoryImpl.mapSaveAction(map: HashMap<String, String>) =
    api.getManagedMaps(map)
