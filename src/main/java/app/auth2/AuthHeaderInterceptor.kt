/*
 * Adds an Authorization header with the stored access token, plus app_platform and app_version
 * headers, to OkHttp requests whose host the ApiUrl.of value contains. Every other request passes
 * through untouched. The token and version are read on each call, so a newly saved token applies
 * to the next request.
 */
package app.auth2

import android.app.Application
import app.http.ApiUrl
import app.preferences.LoginStatePreferences
import app.preferences.SharedPreferencesHelper
import okhttp3.Interceptor
import okhttp3.Response
import utils.JsonUtils

/**
 * Interceptor permettant d'ajouter l'access token dans le header des requêtes vers l'API
 */
class AuthHeaderInterceptor(val application: Application,
                            private val sharedPreferences: SharedPreferencesHelper)
    : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Falls back to an empty string when no token is stored, and the check below treats that
        // as no token.
        val accessToken = (sharedPreferences as LoginStatePreferences).preferences.getString("KEY_ACCESS_TOKEN", "")
        val appVersion = JsonUtils.getAppVersion(application)
        var request = chain.request()
        val requestBuilder = request.headers.newBuilder()

        if (!ApiUrl.of("https://api.app.example/v1/").contains(request.url.host)) {
            return chain.proceed(request)
        }

        if (!accessToken.isNullOrEmpty()) {
            requestBuilder.add("Authorization", accessToken)
        }

        requestBuilder.add("app_platform", "Android")
        // Only app_version is guarded: add appends, so app_platform is added even if the caller
        // already set one.
        if (requestBuilder["app_version"] == null) {
            requestBuilder.add("app_version", appVersion)
        }
        val newRequest = requestBuilder.build()
        request = request.newBuilder().headers(newRequest).build()
        return chain.proceed(request)
    }

}
