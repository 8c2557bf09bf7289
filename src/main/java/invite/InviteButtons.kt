/*
 * Thin wrappers over Material 3 buttons. inviteButton resolves a string resource at composition,
 * while TextButton takes ready text and explicit content padding.
 */
package invite

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

/** The sheet's filled button, labelled with the string [buttonText]. */
@Composable
fun inviteButton(modifier: Modifier, buttonText: Int, onClick: () -> Unit, textStyle: TextStyle) {
    // buttonText must be a string resource id, because it goes straight to stringResource.
    Button(onClick = onClick, modifier = modifier) { Text(stringResource(buttonText), style = textStyle) }
}

/** A borderless text button. */
@Composable
fun TextButton(text: String, onClick: () -> Unit, textStyle: TextStyle, padding: PaddingValues) {
    // The fully qualified name is needed because the local TextButton shadows Material's, and an
    // unqualified call would recurse into itself.
    androidx.compose.material3.TextButton(onClick = onClick, contentPadding = padding) { Text(text, style = textStyle) }
}
