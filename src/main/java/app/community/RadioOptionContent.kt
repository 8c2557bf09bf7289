/*
 * Wraps one radio option as a Compose function object. It keeps the title, description, checked
 * flag, click handler and change flags, and each invoke renders radioOption with them.
 */
package app.community

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class RadioOptionContent(
    titleText: String,
    descriptionText: String,
    checked: Boolean,
    onRadioClick: Function0<Unit>,
    flags: Int
) : Function2<Composer, Int, Unit> {

    private val titleText = titleText

    private val descriptionText = descriptionText

    private val checked = checked

    private val onRadioClick = onRadioClick

    private val flags = flags

    /**
     * The incoming i is not used. Instead, the stored flags with the lowest bit set are passed
     * through updateChangedFlags.
     */
    override fun invoke(composer: Composer, i: Int) {
        val content: @Composable () -> Unit = {
            radioOption(
                titleText = titleText,
                descriptionText = descriptionText,
                checked = checked,
                onRadioClick = onRadioClick
            )
        }
        // A composable lambda is a Function2<Composer, Int, Unit> at runtime.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(flags or 1))
    }

}
