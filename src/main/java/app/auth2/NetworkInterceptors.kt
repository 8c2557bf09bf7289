package app.auth2

import android.app.Application
import okhttp3.Interceptor

/**
 * Holds the application, two interceptors and a token authenticator together as one value.
 */
class NetworkInterceptors(
    val application: Application,
    val authHeaderInterceptor: Interceptor,
    val tokenUpdateInterceptor: TokenAuthenticator,
    val errorInterceptor: Interceptor,
)
