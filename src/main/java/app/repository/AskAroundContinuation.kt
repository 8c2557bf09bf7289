/*
 * Calls a fixed URL with the body as parameters and returns the raw response.
 */
package app.repository

suspend fun MapRepositoryImpl.askAround(
	body: HashMap<String, String>,
): Any {
	return api.getUrl(
		url = "https://mapmanager.example/ask-around",
		parameters = body,
	)
}
