/*
 * A composable lambda written as a class: invoking it with a Composer draws the title as clickable
 * text.
 */
package label

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import u0.o_2

/** A label row's title, running [onClick] when tapped. */
class LabelContent(private val title: String, private val onClick: () -> Unit) : (Composer, Int) -> Unit {
    /**
     * The changed flags go unused. The text and its click handler form the block handed to
     * o_2(composer).call.
     */
    override fun invoke(composer: Composer, changed: Int) =
        o_2(composer).call { Text(title, Modifier.clickable(onClick = onClick)) }
}
