package utils

import android.content.Context
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okio.Buffer

/**
 * Text helpers for request headers and network error logs.
 */
object JsonUtils {

    /** The installed app's version name, or empty when the package manager has none. */
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /** The version as the settings screen shows it: its name, then its code in brackets. */
    fun formatVersion(versionName: String, versionCode: Long): String = "$versionName ($versionCode)"

    /** The body as UTF-8 text; empty for a request without a body. */
    fun requestBodyToString(body: RequestBody?): String {
        body ?: return ""
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    /** Code, URL and request body of a failed call, with the route when a connection is known. */
    fun buildLogs(response: Response, connection: RealConnection?): String =
        " code = ${response.code} URL ${response.request.url} " +
            "\nRequestBody: ${requestBodyToString(response.request.body)}" +
            (connection?.let { "\n Route = ${it.route()}" } ?: "")
}
