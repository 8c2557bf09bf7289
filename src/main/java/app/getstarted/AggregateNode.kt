package app.getstarted

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.login.EventDispatcher
import app.mapdescription.DelayedFocusAction
import app.mapdescription.EditMapDescriptionState
import app.mapdescription.KeyboardFocusAction
import app.mapdescription.MapDescriptionComposables
import app.ui.common.Gap
import app.ui.keyboard.rememberKeyboardState
import app.ui.util2.UiHelpers.Companion.EditableTextField
import textfield.LineLimits
import theme.LocalAppColors as LocalColors
import theme.LocalAppTypography as LocalTypography
import u0.o_2

// Composable content shared by several screens; [kind] selects which one is drawn. Only the
// edit-map-description screen's text field (kind 4) is built here; the other kinds, which no file
// constructs, were taken out (see the README).
class AggregateNode(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Composer, Int) -> Unit {

    // A Scaffold's content slot calls this with its padding (the scope), the Composer and the
    // change flags.
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = o_2(composer).call { Content(scope) }

    /**
     * Draws the branch chosen by kind. Each branch casts first and second to the types it needs,
     * so a mismatched pair throws ClassCastException on the first composition.
     */
    @Composable
    fun Content(scope: Any?) {
        when (kind) {
            4 -> {
                // Remembered so the field and both effects keep targeting the same requester; a new
                // requester each pass would leave the effects pointing at a detached node.
                val focusRequester = remember { FocusRequester() }
                val keyboardState = rememberKeyboardState()

                Column {
                    Gap(Modifier.height(20.dp))
                    Text(
                        stringResource(2131886324),
                        Modifier.padding(horizontal = 24.dp),
                        style = LocalTypography.current.fieldTitle
                    )
                    Gap(Modifier.height(4.dp))
                    // first must be an EditMapDescriptionState; only its text is read.
                    val description = (first as EditMapDescriptionState).text
                    // The 182dp height is set before the horizontal padding, so the padding does
                    // not reduce it.
                    val fieldModifier = Modifier.height(182.dp)
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                    val background = LocalColors.current.grayscale.background
                    // The background is applied after the padding, so it is inset 20dp on each
                    // side rather than spanning the full width.
                    val backgroundModifier = fieldModifier.background(background, RectangleShape)
                    // No ImeAction is set here and no keyboardActions are passed.
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                    // The field grows to at most eight lines.
                    val lineLimits = LineLimits(1, 8)
                    val shape = RoundedCornerShape(4.dp)
                    val fieldStyle = LocalTypography.current.fieldText
                    val contentPadding = PaddingValues(16.dp)
                    val onEvent = second as (Any?) -> Unit
                    // Keyed on onEvent so the field keeps one listener while the callback is unchanged;
                    // code 21 tags edits to the description.
                    val onValueChange = remember(onEvent) { EventDispatcher(21, onEvent) }
                    EditableTextField(
                        value = description,
                        onValueChange = onValueChange,
                        modifier = backgroundModifier,
                        textStyle = fieldStyle,
                        placeholder = MapDescriptionComposables.placeholder,
                        keyboardOptions = keyboardOptions,
                        lineLimits = lineLimits,
                        shape = shape,
                        colors = TextFieldDefaults.textFieldColors(backgroundColor = background),
                        contentPadding = contentPadding
                    )

                    // One run on entry, plus a restart whenever keyboard visibility flips.
                    val delayedFocus = remember { DelayedFocusAction(focusRequester) }
                    LaunchedEffect(Unit) { delayedFocus() }
                    val keyboardVisible = keyboardState.value.isVisible()
                    val keyboardFocus = remember(keyboardState) { KeyboardFocusAction(focusRequester, keyboardState) }
                    LaunchedEffect(keyboardVisible) { keyboardFocus() }
                }
            }
        }
    }
}
