package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.steps.app.steps.R
import u0.o_2

/**
 * The create or edit tag sheet's content, as the compiled fragment calls it: a name field that
 * starts with [tagName] (null for a new tag), a save button that hands the trimmed name to
 * [onSave] once it is not blank, and a cancel button that calls [onClose].
 */
@Suppress("UNUSED_PARAMETER")
fun CreateEditTagLayout(tagName: String?, onSave: (Any?) -> Any?, onClose: () -> Unit, composer: o_2, changed: Int, defaults: Int) = composer.call {
    var name by remember { mutableStateOf(tagName ?: "") }
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), singleLine = true, placeholder = { Text(stringResource(R.string.tag_input_hint)) })
        Button({ onSave(name.trim()) }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = name.isNotBlank()) {
            Text(stringResource(R.string.top_bar_save))
        }
        TextButton(onClose, Modifier.fillMaxWidth()) { Text(stringResource(R.string.cancel)) }
    }
}
