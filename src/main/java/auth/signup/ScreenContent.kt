/*
 * Builds two Compose sign-up screens from an AuthUiState: a list of sign-in options and an e-mail
 * form. Neither function keeps state of its own except a remembered focus requester. What they
 * show comes from flags on the state, and every tap goes to the passed dispatcher or event
 * callback. Each click handler is an OptionsClickAction or AuthClickAction built from an integer
 * code and that callback inside remember keyed on the callback, so the same handler object is
 * reused across recompositions until a different callback instance arrives.
 */
package auth.signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import auth.action.ActionDispatcher
import auth.action.OptionsClickAction
import auth.form.FieldChangeAction
import ui.button.PrimaryButton
import ui.common.RequestFocusEffect
import ui.common.ScreenFooter
import ui.defaults.primaryButtonColors
import ui.input.EmailField
import ui.input.PasswordField
import ui.insets.screenInsetsPadding
import ui.legal.LegalLinksText
import ui.link.LinkStyle
import ui.option.OptionButton
import ui.style.fillColors
import ui.style.outlineColors
import ui.style.textStyles
import ui.theme.LocalAppColors
import ui.theme.LocalAppTypography

/**
 * Sign-in options: a top icon button, a centred heading, legal links and a column of option buttons.
 */
@Composable
fun SignUpOptionsContent(onAction: ActionDispatcher, state: AuthUiState) {
    Column(Modifier.fillMaxSize().padding(top = 12.dp)) {
        Spacer(Modifier.height(16.dp))
        Row {
            Spacer(Modifier.width(12.dp))
            // Code 28 goes through OptionsClickAction rather than AuthClickAction. The icon itself
            // is drawn by the shared slot lambda from OptionsSheetSlots, not built here.
            IconButton(
                onClick = remember(onAction) { OptionsClickAction(28, onAction) },
                content = OptionsSheetSlots.iconButtonContent
            )
        }
        Spacer(Modifier.height(36.dp))
        Text(
            stringResource(2131886310),
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.heading
        )
        Spacer(Modifier.height(4.dp))
        // The two links get separate handlers, one from OptionsClickAction with code 29 and one
        // from AuthClickAction with code 0, so each link reports its own code.
        LegalLinksText(
            remember(onAction) { OptionsClickAction(29, onAction) },
            remember(onAction) { AuthClickAction(0, onAction) },
            Modifier.fillMaxWidth().padding(horizontal = 20.dp)
        )
        Spacer(Modifier.height(42.dp))
        // spacedBy puts 24 dp only between buttons that are actually emitted. When showExtraOption
        // is false, the remaining two buttons keep the same spacing and no empty gap is left at
        // the top.
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 28.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            if (state.showExtraOption) {
                OptionButton(
                    stringResource(2131886302),
                    painterResource(2131232755),
                    remember(onAction) { AuthClickAction(1, onAction) }
                )
            }
            OptionButton(
                stringResource(2131886303),
                painterResource(2131233247),
                remember(onAction) { AuthClickAction(2, onAction) }
            )
            // Only this last option overrides contentColor, with the secondary text colour from
            // LocalAppColors. The other two use OptionButton's default.
            OptionButton(
                stringResource(2131886301),
                painterResource(2131233248),
                remember(onAction) { AuthClickAction(3, onAction) },
                contentColor = LocalAppColors.current.text.secondary
            )
        }
    }
}

/**
 * E-mail form: email and password fields, the primary button, an optional error message,
 * two alternative buttons under a divider and the legal links.
 */
@Composable
fun EmailSignUpContent(state: AuthUiState, onEvent: (Any?) -> Unit) {
    Column(Modifier.fillMaxSize().screenInsetsPadding()) {
        // Remembered without keys, the same FocusRequester lives as long as this content stays in
        // composition. It tags the email field below and is later handed to RequestFocusEffect, so
        // that effect targets that field.
        val focusRequester = remember { FocusRequester() }
        Spacer(Modifier.height(12.dp))
        Row {
            Spacer(Modifier.width(8.dp))
            IconButton(
                onClick = remember(onEvent) { AuthClickAction(4, onEvent) },
                content = EmailSheetSlots.iconButtonContent
            )
        }
        Spacer(Modifier.height(30.dp))
        // showLogo picks the header. When true, it shows the image and a title. When false, it
        // shows a heading over a body line. Both branches centre their text across the full width.
        if (state.showLogo) {
            Image(
                painterResource(2131232905),
                stringResource(2131886296),
                Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(12.dp))
            Text(
                stringResource(2131886943),
                Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                style = LocalAppTypography.current.title.copy(textAlign = TextAlign.Center)
            )
        } else {
            Text(
                stringResource(2131886583),
                Modifier.fillMaxWidth(),
                style = LocalAppTypography.current.heading.copy(textAlign = TextAlign.Center)
            )
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(2131887099),
                Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                style = LocalAppTypography.current.body.copy(textAlign = TextAlign.Center)
            )
        }
        Spacer(Modifier.height(30.dp))
        // The focus requester comes first in this modifier chain, so it tags the email field
        // itself. Edits reach onEvent through FieldChangeAction with code 6.
        EmailField(
            state.email,
            remember(onEvent) { FieldChangeAction(6, onEvent) },
            Modifier.focusRequester(focusRequester).fillMaxWidth().padding(horizontal = 28.dp),
            KeyboardType.Email,
            null
        )
        Spacer(Modifier.height(4.dp))
        // Edits use FieldChangeAction code 7, while the third argument gets a separate
        // AuthClickAction with code 5.
        PasswordField(
            state.password,
            remember(onEvent) { FieldChangeAction(7, onEvent) },
            remember(onEvent) { AuthClickAction(5, onEvent) },
            Modifier.fillMaxWidth().padding(horizontal = 28.dp),
            KeyboardType.Password
        )
        Spacer(Modifier.height(12.dp))
        val buttonColors = primaryButtonColors()
        // The button is wired to code 6 and passes state.isLoading straight through as its loading
        // flag. Its colours are read once just above from primaryButtonColors.
        PrimaryButton(
            2131886775,
            remember(onEvent) { AuthClickAction(6, onEvent) },
            Modifier.fillMaxWidth().padding(horizontal = 28.dp),
            loading = state.isLoading,
            colors = buttonColors
        )
        val showLogo = state.showLogo
        val errorMessage = state.errorMessage
        // isNullOrBlank treats null, empty and whitespace-only messages alike, so none of them
        // shows a line. The gap between the button and the divider row depends on the case. With
        // an error, it is 20 dp, then the message, then 18 dp. Without an error, it is 32 dp when
        // showLogo is true and 52 dp otherwise. With the spacer after the divider, the fixed space
        // around the divider row comes to 32 + 16 = 48 dp or 52 + 40 = 92 dp.
        if (!errorMessage.isNullOrBlank()) {
            Spacer(Modifier.height(20.dp))
            Text(
                errorMessage,
                Modifier.fillMaxWidth(),
                style = LocalAppTypography.current.body.copy(
                    color = LocalAppColors.current.status.error,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.height(18.dp))
        } else {
            if (showLogo) {
                Spacer(Modifier.height(32.dp))
            } else {
                Spacer(Modifier.height(52.dp))
            }
        }
        // The two dividers share weight 1f, so they split equally the width left after the label
        // and the 8 dp gaps, which keeps the label centred. maxLines 1 keeps the row one line
        // tall.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 40.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Divider(Modifier.weight(1f), color = outlineColors().divider)
            Text(
                stringResource(2131886813),
                maxLines = 1,
                style = textStyles().label.copy(textAlign = TextAlign.Center)
            )
            Divider(Modifier.weight(1f), color = outlineColors().divider)
        }
        if (showLogo) {
            Spacer(Modifier.height(16.dp))
        } else {
            Spacer(Modifier.height(40.dp))
        }
        // Both alternative buttons are fixed at 94 by 48 dp, so the centred pair takes 94 + 8 + 94
        // = 196 dp whatever the screen width. Codes 7 and 8 tell the two taps apart.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 28.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            Button(
                onClick = remember(onEvent) { AuthClickAction(7, onEvent) },
                modifier = Modifier.size(94.dp, 48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = fillColors().secondary),
                content = EmailSheetSlots.leftButtonContent
            )
            Spacer(Modifier.width(8.dp))
            Button(
                onClick = remember(onEvent) { AuthClickAction(8, onEvent) },
                modifier = Modifier.size(94.dp, 48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = fillColors().secondary),
                content = EmailSheetSlots.rightButtonContent
            )
        }
        // This weighted spacer takes whatever height is left in the full-size column, which pushes
        // the legal links and the footer to the bottom. When the content already fills the screen,
        // it gets no height.
        Spacer(Modifier.weight(1f))
        // Here the legal links use AuthClickAction codes 9 and 10 and pass LinkStyle.UNDERLINE.
        // The options screen instead relies on LegalLinksText's defaults for those parameters.
        LegalLinksText(
            remember(onEvent) { AuthClickAction(9, onEvent) },
            remember(onEvent) { AuthClickAction(10, onEvent) },
            Modifier.fillMaxWidth().padding(horizontal = 40.dp),
            LinkStyle.UNDERLINE,
            true
        )
        Spacer(Modifier.height(48.dp))
        RequestFocusEffect(focusRequester)
        ScreenFooter()
    }
}
