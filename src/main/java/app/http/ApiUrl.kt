package app.http

/**
 * The one setting for the app's own server: where the code builds its clients or checks a host, it
 * passes the URL it names through here. The system property steps.api.url, when set, takes the place
 * of each, so that a run or a test reaches a server on this machine (stubs.api.StepsApiServer).
 */
object ApiUrl {
    fun of(url: String): String = System.getProperty("steps.api.url") ?: url
}
