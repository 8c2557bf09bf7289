/*
 * Routes each share action emitted by a flow to the fragment cast from target, acting only when
 * kind is 0. Identity comes from the fragment's handleShareAction reference, which equals and
 * hashCode use.
 */
package app.map.scene

import app.extensions.showToast
import app.share2.OpenChooser
import app.share2.ShareAction
import app.share2.ShareError
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

// Forwards share actions to the handleShareAction of the screen selected by [kind].
class ShareActionCollector(val target: Any, val kind: Int) : FlowCollector<ShareAction>, FunctionAdapter {

    /**
     * Every kind falls to else, so the delegate is always the cast fragment's handleShareAction.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
            else -> (target as OneStepMapFragment)::handleShareAction
        }

    override suspend fun emit(value: ShareAction) {
        when (kind) {
            0 -> with(target as OneStepMapFragment) {

        // Loading is cleared before branching, so it ends on both the chooser and the error
        // outcome.
        setLoading(false)

                        when (value) {
                            is OpenChooser -> showToast(
                                "${value.shareObject.messageBody}\n${value.shareObject.url}"
                            )

                            is ShareError -> {
                                setShimmerVisible(false)

                        showError(value.error)


                            }
                        }

    }

        }
    }

    /**
     * Collectors bound to the same fragment compare equal whatever their kind.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
}
