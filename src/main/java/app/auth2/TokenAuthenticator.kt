package app.auth2

import android.app.Application
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.model.apiResponse.ErrorResponse
import com.steps.app.steps.v3.data.model.apiResponse.RefreshTokenResponse
import com.steps.app.steps.v3.data.model.request.RefreshToken
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import errors.ErrorManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.text.B_2
import kotlin.text.z_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import network.api.StepsApi
import app.preferences.LoginStatePreferences
import app.preferences.SharedPreferencesHelper
import resources.StringResourceProvider
import retrofit2.Response
import retrofit2.Retrofit
import rf.L_2
import rf.M_2
import rf.P_2
import rf.Y_2
import rf.b0_2
import rf.c0_2
import rf.p_2
import util.JsonUtils

/**
 * On a 401 this refreshes the token pair and replays the request with the new token. Any other
 * response is rebuilt with the stored token only for the API base URL.
 */
class TokenAuthenticator(
    private val application: Application,
    private val helper: SharedPreferencesHelper,
    private val errorManager: ErrorManager,
    private val stringResourceProvider: StringResourceProvider,
    private val json: nf.c_2,
) : rf.b_2 {

    /**
     * Client used only for the refresh call, with 40-second timeouts. Nothing in this builder
     * installs this class on it.
     */
    private val api =
        L_2()
            .apply {
                d.add(StethoInterceptor())
                a(40L, TimeUnit.SECONDS)
                A = sf.h_2.b("timeout", 40L, TimeUnit.SECONDS)
                B = sf.h_2.b("timeout", 40L, TimeUnit.SECONDS)
                b = p_2(0, TimeUnit.MINUTES)
                c.add(TokenHeaderInterceptor(this@TokenAuthenticator))
            }
            .let { builder -> M_2(builder) }
            .let { okHttpClient ->
                Retrofit.Builder()
                    .baseUrl("https://api.service.example/v1/")
                    .client(okHttpClient)
                    .addConverterFactory(
                        G9.a_2(sf.c_2.a("application/json"), N4.c_2(json)),
                    )
                    .build()
            }
            .create(StepsApi::class.java)

    override fun a(
        route: c0_2?,
        response: Y_2,
    ): P_2? {
        val prefsHelper = helper as LoginStatePreferences
        val accessToken = prefsHelper.prefs.getString("KEY_ACCESS_TOKEN", "") ?: ""
        val refreshToken = prefsHelper.prefs.getString("KEY_REFRESH_TOKEN", "") ?: ""
        val reqUrl = route?.a?.i?.d

        return when (response.z) {
            401 -> {
                // With no login state or an empty stored token there is nothing to refresh, so
                // null means no retried request.
                if (!prefsHelper.hasLoginState() ||
                    accessToken.length < 1 ||
                    refreshToken.length < 1
                ) {
                    return null
                }
                val _refreshToken =
                    RefreshToken(refreshToken, accessToken)
                var newAccessTokenResponse = requestTokenRefresh(_refreshToken)
                // A 500 is never retried. Any other failure, including the 499 made for network
                // errors, gets up to two more attempts.
                if (!newAccessTokenResponse.isSuccessful &&
                    newAccessTokenResponse.code() != 500
                ) {
                    // Retry the refresh up to two more times, waiting longer before each attempt
                    runBlocking {
                        var retries = 0
                        while (retries < 2) {
                            // Waits 400 ms before the second attempt and 800 ms before the third,
                            // blocking the calling thread for 1.2 s plus request time at most.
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
                    newAccessTokenResponse.isSuccessful && newAccessTokenResponse.body() != null -> {
                        // Both tokens are saved before the request is rebuilt, so later requests
                        // read the new pair.
                        prefsHelper.prefs.edit()
                            .putString(
                                "KEY_ACCESS_TOKEN",
                                newAccessTokenResponse.body()?.accessToken,
                            )
                            .apply()
                        prefsHelper.prefs.edit()
                            .putString(
                                "KEY_REFRESH_TOKEN",
                                newAccessTokenResponse.body()?.refreshToken,
                            )
                            .apply()
                        P_2(
                            response.w
                                .b()
                                .apply {
                                    // The replayed request carries the new access token and the
                                    // platform and version headers.
                                    b(
                                        "Authorization",
                                        newAccessTokenResponse.body()?.accessToken.orEmpty(),
                                    )
                                    b("app_platform", "Android")
                                    b("app_version", JsonUtils.getAppVersion(application))
                                },
                        )
                    }
                    // If the refresh failed while still logged in, an UnauthorizedError is
                    // reported before giving up. If the login state is already gone, this gives up
                    // silently.
                    prefsHelper.hasLoginState() -> {
                        val message =
                            stringResourceProvider.fetchString(
                                R.string.refresherror,
                                B_2.S(4, accessToken),
                                B_2.S(4, refreshToken),
                                newAccessTokenResponse.body()?.accessToken?.let { B_2.S(4, it) }
                                    ?: "",
                                newAccessTokenResponse.body()?.refreshToken?.let { B_2.S(4, it) }
                                    ?: "",
                            )
                        val error =
                            AppError.UnauthorizedError(
                                stringResourceProvider.fetchString(R.string.session_expired),
                                message,
                            )
                        val errorManagerImpl = errorManager as ErrorManagerImpl
                        errorManagerImpl.handleError(
                            errorManagerImpl.createErrorEvent(message, error),
                        )
                        null
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                // Other codes are rebuilt without a token unless the URL check against the API
                // base URL passes.
                if (accessToken.isNotEmpty() &&
                    reqUrl != null &&
                    z_2.p("https://api.service.example/v1/", reqUrl, false)
                ) {
                    P_2(
                        response.w
                            .b()
                            .apply { b("Authorization", accessToken) },
                    )
                } else {
                    P_2(response.w.b())
                }
            }
        }
    }

    /**
     * An IOException becomes a 499 response with a JSON ErrorResponse body, so the caller gets a
     * Response either way. Other exceptions still propagate.
     */
    fun requestTokenRefresh(refreshToken: RefreshToken): Response<RefreshTokenResponse> {
        return try {
            api.refreshToken(refreshToken).execute()
        } catch (e: IOException) {
            // If the media type cannot be parsed, the body is built without one.
            val mediaType =
                try {
                    sf.c_2.a("application/json")
                } catch (e1: IllegalArgumentException) {
                    null
                }
            Response.error(
                499,
                b0_2.Companion.b(
                    json.d(
                        ErrorResponse.serializer(),
                        ErrorResponse(
                            stringResourceProvider.fetchString(R.string.refresh_token_network_error),
                        ),
                    ),
                    mediaType,
                ),
            )
        }
    }
}
