/*
 * Renders the get-password button's label as centered text inside the button's row, taking the
 * string from resources and the style from the app's button-label typography in the palette's
 * primary color.
 */
package forgotpassword

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.steps.app.steps.R
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun RowScope.ButtonLabelContent() {
    Text(
        text = stringResource(id = R.string.login_fragment_text_get_password_button_label),
        style = LocalAppTypography.current.buttonLabel.copy(
            color = LocalAppColors.current.palette.primary,
            textAlign = TextAlign.Center
        )
    )
}
