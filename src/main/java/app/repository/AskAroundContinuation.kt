package app.repository

/**
 * Sends the body to a fixed absolute URL instead of a base-relative path.
 */
suspend fun MapRepositoryImpl.askAround(
	body: HashMap<String, String>,
): Any {
	return api.useUrl(
		url = "https://mapmanager.example/ask-around",
		body = body,
	)
}
