/*
 * Forwards Facebook login callback results to the fragment's view model. Index 0 treats the
 * argument as a token string and sends OnFacebookTokenObtained. Index 1 casts it to
 * FacebookException and any other index casts it to Exception, and both send OnErrorTriggered.
 */
package auth.signup

import com.facebook.FacebookException

class FacebookCallbackLambda(
    @JvmField val fragment: CreateAccountFragment,
    @JvmField val index: Int,

    ) : Function1<Any?, Unit> {
    /**
     * An argument of the wrong type for the index makes its cast throw.
     */
    override operator fun invoke(token: Any?) {
        when (index) {
            0 -> {
                token as String
                this.fragment.viewModel.handleEvent(
                    OnFacebookTokenObtained(
                        token
                    )
                )
            }

            1 -> {
                token as FacebookException
                this.fragment.viewModel.handleEvent(
                    OnErrorTriggered(
                        token
                    )
                )
            }

            else -> {
                token as Exception
                this.fragment.viewModel.handleEvent(
                    OnErrorTriggered(
                        token
                    )
                )
            }
        }

    }
}
