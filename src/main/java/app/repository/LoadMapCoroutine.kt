/*
 * Fetches steps by map with the attributes as given, not wrapped in safeCall.
 */
package app.repository

suspend fun MapPinCardRepository.loadMap(attributes: Map<String, String>) = api.getStepsByMap(attributes)
