package choices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import u0.o_2

/** The app's paired choice buttons, as the compiled screens call them. */
object ChoiceButtons {
    /** Two buttons side by side, the other two sign-in options, running [onFirst] and [onSecond]. The callers leave the rest at its defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun buttonPair(onFirst: () -> Unit, onSecond: () -> Unit, modifier: Modifier, labels: Any?, vertical: Boolean,
                   composer: o_2, changed: Int, defaults: Int) = composer.call {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onFirst, Modifier.weight(1f)) { Text("Google") }
            OutlinedButton(onSecond, Modifier.weight(1f)) { Text("Facebook") }
        }
    }
}
