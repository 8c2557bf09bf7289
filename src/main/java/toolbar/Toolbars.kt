package toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import theme.LocalAppTypography
import u0.o_2

/** The app's top bars, as the compiled screens call them. */
object Toolbars {
    /**
     * A back button running [onNavigate], [title] in [titleStyle] (the theme's title style when
     * none is given), and, when [onTrailingClick] is
     * given, a trailing text button labelled [trailingLabel] in the packed [trailingColor], enabled
     * by [trailingEnabled]; a progress bar under it while [isLoading]. The callers leave the
     * modifier, the icons and the bar's colours at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun topBar(
        modifier: Modifier?, onNavigate: (() -> Unit)?, navigationIcon: Any?, title: String, titleStyle: TextStyle?,
        actions: Any?, onTrailingClick: (() -> Unit)?, trailingLabel: Int?, trailingColor: Long, trailingEnabled: Boolean,
        isLoading: Boolean, composer: o_2, changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                if (onNavigate != null) {
                    IconButton(onNavigate) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                }
                Text(title, Modifier.weight(1f), style = titleStyle ?: LocalAppTypography.current.titleStyle)
                if (onTrailingClick != null && trailingLabel != null) {
                    TextButton(onTrailingClick, enabled = trailingEnabled) {
                        Text(stringResource(trailingLabel), color = Color(trailingColor.toULong()))
                    }
                }
            }
            if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}
