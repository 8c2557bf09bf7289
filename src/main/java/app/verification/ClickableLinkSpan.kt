/*
 * Click and drawing behaviour depend on kind. With kind 0 the target is a ConfirmCodeFragment, and
 * a click resends the code: it restarts the resend timer and clears the entered code and the
 * error. Any other kind treats the target as a StepsSeeMoreTextView and switches it between its
 * truncated and expanded text. In both cases updateDrawState recolours the link and removes the
 * underline.
 */
package app.verification

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.color.ContextColors
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.views.StepsSeeMoreTextView
import kotlinx.coroutines.launch

/**
 * The target is cast where it is used, so a kind that does not match the target throws
 * ClassCastException on click or draw.
 */
class ClickableLinkSpan(private val target: Any, private val kind: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                val fragment = target as ConfirmCodeFragment
                val viewModel = fragment.viewModel

                viewModel.viewModelScope.launch { viewModel.inviteContacts() }

                // Calling cancel and then start restarts the resend countdown rather than layering
                // a second one.
                viewModel.resendTimer.apply {
                    cancel()
                    start()
                }

                viewModel.dispatch(ConfirmCodeViewModel.Action.ClearCode)

                val vm = fragment.viewModel
                vm.dispatch(ConfirmCodeViewModel.Action.ClearError)
                vm.viewModelScope.launch { vm.sendConfirmationCode() }
            }

            else -> {
                val target = target as StepsSeeMoreTextView

                // When textEnabled is false, a click changes nothing.
                if (target.textEnabled) {
                    if (target.expanded) {
                        // If the text to switch to is null, expanded is left as it was, so the
                        // flag keeps matching the shown text.
                        target.truncatedText?.let {
                            target.expanded = false
                            target.text = it
                        }
                    } else {
                        target.expandedText?.let {
                            target.expanded = true
                            target.text = it
                        }
                    }
                }
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                // Super runs first so the colour and underline set below override its defaults.
                super.updateDrawState(ds)
                ds.color = ContextColors.getColor((target as ConfirmCodeFragment).requireContext(), R.color.colorAccent)
                ds.isUnderlineText = false
            }

            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false

                val target = target as StepsSeeMoreTextView
                ds.color = ContextColors.getColor(target.context, target.seeMoreTextColor)
            }
        }
    }
}
