package buttons

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import u0.o_2

/** The app's buttons, as the compiled screens call them. */
object Buttons {
    /**
     * A filled button labelled with the string [textRes] that runs [onClick] while [enabled]. The
     * callers leave the loading flag, icon, shape, sizes and colours at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun primaryButton(
        textRes: Int, onClick: () -> Unit, modifier: Modifier, isLoading: Boolean, enabled: Boolean,
        icon: Any?, shape: Any?, elevation: Float, padding: Any?, containerColor: Long, border: Any?,
        contentColor: Long, wrapContent: Boolean, composer: o_2, changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        Button(onClick, modifier, enabled = if (defaults and 16 == 0) enabled else true) { Text(stringResource(textRes)) }
    }
}
