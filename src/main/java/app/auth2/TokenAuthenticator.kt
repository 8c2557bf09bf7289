/*
 * Acts as an OkHttp authenticator. On a 401 it either replays the request with a token another
 * caller already stored, or refreshes the token pair through its own Retrofit client, saves the
 * new pair to shared preferences and replays the request. For other status codes it re-sends the
 * request, adding the stored access token only when the route host matches the API URL.
 * authenticate is synchronized on the instance, so concurrent 401s refresh one at a time.
 * requestTokenRefresh turns a network IOException into a 499 error response, so callers branch
 * only on status codes.
 */
package app.auth2

import android.app.Application
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.model.apiResponse.ErrorResponse
import com.steps.app.steps.v3.data.model.apiResponse.RefreshTokenResponse
import com.steps.app.steps.v3.data.model.request.RefreshToken
import com.steps.app.steps.v3.domain.error.AppError
import errorhandling.ErrorManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import network.api.StepsApi
import app.http.ApiUrl
import app.preferences.LoginStatePreferences
import app.preferences.SharedPreferencesHelper
import app.resources.StringResourceProvider
import retrofit2.Response
import retrofit2.Retrofit
import okhttp3.Authenticator
import okhttp3.ConnectionPool
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Route
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import utils.JsonUtils

class TokenAuthenticator(
    val application: Application,
    private val helper: SharedPreferencesHelper,
    private val errorManager: ErrorManager,
    private val stringResourceProvider: StringResourceProvider,
    private val json: Json,
) : Authenticator {

    /**
     * The refresh client is built without an authenticator, so a 401 from the refresh endpoint
     * does not re-enter authenticate.
     */
    private val api =
        OkHttpClient.Builder()
            .apply {
                addNetworkInterceptor(StethoInterceptor())
                connectTimeout(40L, TimeUnit.SECONDS)
                readTimeout(40L, TimeUnit.SECONDS)
                writeTimeout(40L, TimeUnit.SECONDS)
                // With zero idle connections allowed, connections are not kept for reuse once
                // idle.
                connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
                addInterceptor(TokenHeaderInterceptor(this@TokenAuthenticator))
            }
            .build()
            .let { okHttpClient ->
                Retrofit.Builder()
                    .baseUrl(ApiUrl.of("https://api.service.example/v1/"))
                    .client(okHttpClient)
                    .addConverterFactory(
                        json.asConverterFactory("application/json".toMediaType()),
                    )
                    .build()
            }
            .create(StepsApi::class.java)

    override fun authenticate(
        route: Route?,
        response: okhttp3.Response,
    ): Request? = synchronized(this) {
        // helper must be a LoginStatePreferences, or this cast throws ClassCastException.
        val prefsHelper = helper as LoginStatePreferences
        // Missing keys and null values both become an empty string, which the length checks below
        // treat as logged out.
        val accessToken = prefsHelper.preferences.getString("KEY_ACCESS_TOKEN", "") ?: ""
        val refreshToken = prefsHelper.preferences.getString("KEY_REFRESH_TOKEN", "") ?: ""
        // This is null when OkHttp passes no route, and the non-401 branch then never attaches the
        // token.
        val reqUrl = route?.address?.url?.host

        return when (response.code) {
            401 -> {
                if (!prefsHelper.hasLoginState() ||
                    accessToken.length < 1 ||
                    refreshToken.length < 1
                ) {
                    // Returning null tells OkHttp not to retry, so the 401 reaches the caller.
                    return null
                }
                // Another request already refreshed the pair while this one waited, so it is
                // replayed with the stored token instead of refreshing again.
                val sentToken = response.request.header("Authorization")
                // The stored token is sent as the raw header value, so it can be compared
                // directly. A request sent with no Authorization header skips this shortcut and
                // triggers a refresh.
                if (sentToken != null && sentToken != accessToken) {
                    return response.request
                        .newBuilder()
                        .apply { header("Authorization", accessToken) }.build()
                }
                val _refreshToken =
                    RefreshToken(refreshToken, accessToken)
                var newAccessTokenResponse = requestTokenRefresh(_refreshToken)
                // A 500 skips the retries. The 499 from a network failure is retried.
                if (!newAccessTokenResponse.isSuccessful &&
                    newAccessTokenResponse.code() != 500
                ) {
                    // Retry the refresh up to two more times, waiting longer before each attempt
                    runBlocking {
                        var retries = 0
                        while (retries < 2) {
                            // retries 0 waits 400 ms and retries 1 waits 800 ms, so this adds at
                            // most 1.2 s. runBlocking holds both this thread and the lock for that
                            // time.
                            delay((retries + 1) * 400L)
                            newAccessTokenResponse = requestTokenRefresh(_refreshToken)
                            if (newAccessTokenResponse.isSuccessful) {
                                return@runBlocking
                            }
                            retries++
                        }
                    }
                }
                return when {
                    // A successful response with no body falls through to the error branches.
                    newAccessTokenResponse.isSuccessful && newAccessTokenResponse.body() != null -> {
                        // apply() updates the in-memory preferences at once, so the next caller
                        // that takes the lock reads the new pair. A null token in the body removes
                        // the key.
                        prefsHelper.preferences.edit()
                            .putString(
                                "KEY_ACCESS_TOKEN",
                                newAccessTokenResponse.body()?.accessToken,
                            )
                            .apply()
                        prefsHelper.preferences.edit()
                            .putString(
                                "KEY_REFRESH_TOKEN",
                                newAccessTokenResponse.body()?.refreshToken,
                            )
                            .apply()
                        // Only the refreshed replay also carries the platform and version headers.
                        response.request
                                .newBuilder()
                                .apply {
                                    header(
                                        "Authorization",
                                        newAccessTokenResponse.body()?.accessToken.orEmpty(),
                                    )
                                    header("app_platform", "Android")
                                    header("app_version", JsonUtils.getAppVersion(application))
                                }.build()
                    }
                    // Here the refresh failed but the user is still logged in. Retrofit error
                    // responses have a null body(), so the two new-token slots are filled with "".
                    prefsHelper.hasLoginState() -> {
                        val message =
                            stringResourceProvider.getString(
                                R.string.refresherror,
                                accessToken.takeLast(4),
                                refreshToken.takeLast(4),
                                newAccessTokenResponse.body()?.accessToken?.takeLast(4)
                                    ?: "",
                                newAccessTokenResponse.body()?.refreshToken?.takeLast(4)
                                    ?: "",
                            )
                        val error =
                            AppError.UnauthorizedError(
                                stringResourceProvider.getString(R.string.session_expired),
                                message,
                            )
                        // The session-expired error goes to the ErrorManager, and null ends
                        // OkHttp's retrying.
                        errorManager.toAppError(message, error)
                        null
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                // The stored token is attached only when ApiUrl.of's value contains the host,
                // compared case-sensitively.
                if (accessToken.isNotEmpty() &&
                    reqUrl != null &&
                    ApiUrl.of("https://api.service.example/v1/").contains(reqUrl, false)
                ) {
                    response.request
                        .newBuilder()
                        .apply { header("Authorization", accessToken) }.build()
                } else {
                    // This is an unchanged copy, and returning it makes OkHttp send the request
                    // again.
                    response.request.newBuilder().build()
                }
            }
        }
    }

    /**
     * This runs synchronously on the calling thread, and inside authenticate it runs under the
     * lock.
     */
    fun requestTokenRefresh(refreshToken: RefreshToken): Response<RefreshTokenResponse> {
        return try {
            api.renewToken(refreshToken).execute()
        } catch (e: IOException) {
            // If parsing the media type fails, the error body is built with a null media type.
            val mediaType =
                try {
                    "application/json".toMediaType()
                } catch (e1: IllegalArgumentException) {
                    null
                }
            // The synthetic code 499 is unequal to 500, so authenticate retries network failures
            // like other rejections.
            Response.error(
                499,
                json.encodeToString(
                    ErrorResponse.serializer(),
                    ErrorResponse(
                        stringResourceProvider.getString(R.string.refresh_token_network_error),
                    ),
                ).toResponseBody(mediaType),
            )
        }
    }
}
