/*
 * Implements a no-argument callback that ignores kind and switches a see-more text view from
 * expanded back to its truncated text. The isExpanded flag and the displayed text change together,
 * so the flag always matches what is shown.
 */
package app.mapupdate

import com.steps.app.steps.v3.ui.views.StepsSeeMoreTextView

/**
 * Collapses the text if it is expanded.
 */
class SeeMoreTextLambda (val textView: StepsSeeMoreTextView,
        val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                // Only collapses text that is currently expanded
                if (textView.isExpanded) {
                    if (textView.isExpanded) {
                        val truncatedText = textView.truncatedText
                        // With no truncated text available, nothing changes and the view stays
                        // expanded.
                        if (truncatedText != null) {
                            textView.isExpanded = false
                            textView.setText(truncatedText)
                        }
                    } else {
                        val expandedText = textView.expandedText
                        if (expandedText != null) {
                            textView.isExpanded = true
                            textView.setText(expandedText)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
