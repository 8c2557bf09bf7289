/*
 * Calls the API's follow-map request for the map id and returns its raw result.
 */
package app.repository

suspend fun MapRepositoryImpl.loadItem(mapId: String): Any = api.followMap(mapId)
