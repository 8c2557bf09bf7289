/*
 * Sets app_platform and app_version on each request, replacing any values already present. The
 * application used for the version lookup comes from the TokenAuthenticator.
 */
package app.auth2

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import utils.JsonUtils

class TokenHeaderInterceptor(private val tokenUpdateInterceptor: TokenAuthenticator) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val requestBuilder = realChain.request().newBuilder()

        requestBuilder.header("app_platform", "Android")
        requestBuilder.header("app_version", JsonUtils.getAppVersion(tokenUpdateInterceptor.application))

        val request = requestBuilder.build()

        return realChain.proceed(request)
    }

}
