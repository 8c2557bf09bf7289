/*
 * Requests the user profile for the id and returns the raw response.
 */
package app.repository

suspend fun UserRepositoryImpl.fetchScoreModifierById(id: String): Any = api.getUserProfile(id)
