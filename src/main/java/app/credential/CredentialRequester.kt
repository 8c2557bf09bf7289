/*
 * Turns a callback-based credential lookup into a suspending call: it picks a provider, starts the
 * request, and resumes the coroutine through an ErrorSink that wraps the continuation. Coroutine
 * cancellation reaches the provider through a CancellationSignal. On API 34 and above the platform
 * provider is used when available, otherwise the ClientSettings fallback.
 */
package app.credential

import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import clientsettings.ClientSettings
import credentialcallbacks.ErrorSink
import kotlinx.coroutines.suspendCancellableCoroutine

interface CredentialRequester {
    companion object {
        @JvmStatic
        suspend fun getCredential(
            context: Context,
            request: GetCredentialRequest
        ): Any? {
            return suspendCancellableCoroutine<Any?> { continuation ->
                val cancellationSignal = CancellationSignal()
                // Registered before the request starts, so a cancellation at any later point still
                // reaches the provider.
                continuation.invokeOnCancellation {
                    cancellationSignal.cancel()
                }

                val callback = ErrorSink(continuation)

                val executor = com.bumptech.glide.g_2(2)

                val settings = ClientSettings(context)
                val provider: CredentialProvider? = if (request.equals("androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL")) {
                    settings.fallbackProvider()
                } else {
                    for (option in request.credentialOptions) {
                    }

                    // On 34 and above, an unavailable platform provider falls back to
                    // ClientSettings; up to 33 the fallback is the only choice.
                    val isAtLeast34 = Build.VERSION.SDK_INT >= 34
                    if (isAtLeast34) {
                        val androidxProvider = PlatformProvider(settings.appContext)
                        val added = if (androidxProvider.isAvailableOnDevice()) androidxProvider else null
                        added ?: settings.fallbackProvider()
                    } else if (Build.VERSION.SDK_INT <= 33) {
                        settings.fallbackProvider()
                    } else {
                        null
                    }
                }

                // A missing provider is reported through the same callback that receives provider
                // results, as a configuration exception.
                if (provider == null) {
                    callback.onError(
                        GetCredentialProviderConfigurationException(
                            "getCredentialAsync no provider dependencies found - please ensure" +
                                    " the desired provider dependencies are added"
                        )
                    )
                } else {
                    provider.onGetCredential(
                        context,
                        request,
                        cancellationSignal,
                        executor,
                        callback
                    )
                }
            }
        }
    }
}
