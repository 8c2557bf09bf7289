/*
 * Sets app_platform and app_version on every request made through the Mapbox HTTP service. The
 * stored access token is added only when the request's host is the API host. Responses pass
 * through unchanged. Unlike AuthHeaderInterceptor, it overwrites existing header values and
 * requires an exact host match, ignoring case.
 */
package app.auth2

import android.app.Application
import app.http.ApiUrl
import android.content.Context
import app.preferences.LoginStatePreferences
import app.preferences.SharedPreferencesHelper
import com.mapbox.common.HttpRequest
import com.mapbox.common.HttpRequestOrResponse
import com.mapbox.common.HttpResponse
import com.mapbox.common.HttpServiceInterceptorInterface
import com.mapbox.common.HttpServiceInterceptorRequestContinuation
import com.mapbox.common.HttpServiceInterceptorResponseContinuation
import utils.JsonUtils
import java.net.URI
import java.util.HashMap

//The following interceptor is used to add the access token and app version to outgoing requests.
class SdkHeaderInterceptor(application: Application, sharedPreferencesHelper: SharedPreferencesHelper) : HttpServiceInterceptorInterface {

    val context : Context = application // android.content.Context
    val sharedPreferencesHelper: SharedPreferencesHelper = sharedPreferencesHelper

    override fun onRequest(
        request: HttpRequest,
        continuation: HttpServiceInterceptorRequestContinuation,
    ) {
        val httpRequest = request.toBuilder()
        // modify http request
        val headers: MutableMap<String, String> = HashMap(request.headers)
        val accessToken = (sharedPreferencesHelper as LoginStatePreferences).preferences.getString("KEY_ACCESS_TOKEN", "")
        if (isApiHost(request.url)) {
            // let skips only a null token. With nothing stored, the default empty string is still
            // sent as the Authorization value.
            accessToken?.let { headers["Authorization"] = it }
        }
        headers["app_platform"] = "Android"
        headers["app_version"] = JsonUtils.getAppVersion(context)
        val modifiedRequest = httpRequest.headers(headers).build()
        //return modified request
        continuation.run(HttpRequestOrResponse(modifiedRequest))
    }

    override fun onResponse(
        response: HttpResponse,
        continuation: HttpServiceInterceptorResponseContinuation,
    ) {
        continuation.run(response)
    }

    private fun isApiHost(url: String): Boolean {
        // A URL that can't be parsed, or has no host, is never treated as the API host.
        val host = runCatching { URI(url).host }.getOrNull() ?: return false
        return host.equals(URI(ApiUrl.of("https://api.app.example/v1/")).host, ignoreCase = true)
    }
}
