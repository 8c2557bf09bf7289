/*
 * Wraps a CheckboxItem call so it can be invoked later with a composer, reusing the stored enabled
 * flag and check callback.
 */
package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.util.CheckboxItem

class CheckedContentLambda(
    val enabled: Boolean,
    val check: (Boolean) -> Unit,
    val `$changed`: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The int argument p2 is not used. The flags come from the stored $changed value with its
     * lowest bit forced on.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        return CheckboxItem(
            enabled = enabled, check = check, p1,
                    updateChangedFlags(
                `$changed`.or(1)
            )
        )
    }
}
