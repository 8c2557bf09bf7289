/*
 * A button's row content: one Text showing the rate_our_app string in the theme's bodyMedium style
 * and primary colour.
 */
package app.rating.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme2.AppTheme
import com.steps.app.steps.R

val ButtonLabelContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.rate_our_app),
        style = AppTheme.typography.bodyMedium,
        color = AppTheme.colors.primary
    )
}
