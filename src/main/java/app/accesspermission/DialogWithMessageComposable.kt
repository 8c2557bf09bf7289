/*
 * Material 3 composables for the access-permission sheets: a theme wrapper and a message sheet.
 * The sheet is one centred column: an optional close button, then the title, the message and two
 * full-width buttons. A private helper draws each button filled or outlined according to a flag.
 * Taps go straight to the caller's lambdas; nothing here keeps state.
 */
package app.accesspermission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** The access-permission sheets' theme. */
@Composable
fun CookTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

/**
 * A sheet with a title, a message and two stacked buttons; [outlinedInputButton] and
 * [outlinedButton] draw the first and second outlined. [ellipsize] cuts the message at two lines.
 */
@Composable
fun DialogWithMessageComposable(
    title: String,
    message: String,
    ellipsize: Boolean,
    firstInputText: String,
    secondInputText: String,
    firstInputAction: () -> Unit,
    secondInputAction: () -> Unit,
    showCloseIcon: Boolean,
    singleLineTitle: Boolean,
    outlinedInputButton: Boolean,
    outlinedButton: Boolean,
) {
    // Children sit 12dp apart inside 24dp of padding.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (showCloseIcon) {
            // The close tap runs secondInputAction, so closing acts like pressing the second
            // button.
            TextButton(onClick = secondInputAction, modifier = Modifier.align(Alignment.End)) { Text("×") }
        }
        // Int.MAX_VALUE sets no line limit.
        Text(title, style = MaterialTheme.typography.titleMedium, maxLines = if (singleLineTitle) 1 else Int.MAX_VALUE)
        // Clip only matters with a line limit, so an unellipsized message shows in full.
        Text(
            message,
            maxLines = if (ellipsize) 2 else Int.MAX_VALUE,
            overflow = if (ellipsize) TextOverflow.Ellipsis else TextOverflow.Clip,
        )
        DialogButton(firstInputText, outlinedInputButton, firstInputAction)
        DialogButton(secondInputText, outlinedButton, secondInputAction)
    }
}

/**
 * Picks the filled or outlined button style; both fill the width and show the same text.
 */
@Composable
private fun DialogButton(text: String, outlined: Boolean, onClick: () -> Unit) {
    if (outlined) {
        OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(text) }
    } else {
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(text) }
    }
}
