package app.repository

import java.util.HashMap

/**
 * Passes the map straight to api.pinMap; mapsFetcher adds the safeCall.
 */
suspend fun MapRepositoryImpl.mapSaveAction(map: HashMap<String, Any>) =
    api.pinMap(map)
