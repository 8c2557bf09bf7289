/*
 * Calls onClick only when the clicked character offset lies inside a string annotation carrying
 * the tag that caseIndex picks: index 0 uses one tag and every other index uses the other.
 */
package onboarding

import androidx.compose.ui.text.AnnotatedString

class ClickableTextHandler(
    private val annotatedString: AnnotatedString,
    private val onClick: () -> Unit,
    private val caseIndex: Int,
) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        when (caseIndex) {
            0 -> {
                val tag = "__log_in"
                // Start and end are both the clicked offset, so only annotation ranges spanning it
                // match.
                if (annotatedString.getStringAnnotations(tag = tag, start = intValue, end = intValue).firstOrNull() != null) {
                    onClick()
                }
            }
            else -> {
                if (annotatedString.getStringAnnotations(tag = "__sign_up", start = intValue, end = intValue).firstOrNull() != null) {
                    onClick()
                }
            }
        }
    }
}
