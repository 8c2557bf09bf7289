package app.map.style

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.steps.app.steps.R

/**
 * The category choice of sign-up: each category with its tick, Back, and Continue (enabled once
 * the view model allows it). [state] is read on each composition; taps go to [onEvent].
 */
@Composable
fun CategoriesScreen(state: @Composable () -> CategoriesState, onEvent: (CategoriesEvent) -> Unit) {
    val current = state()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { onEvent(CategoriesEvent.Back) }) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.categories))
        // Fixed arcs, as the notification centre's: the indeterminate one needs an animation-core
        // call that the served animation-core no longer has.
        if (current.showLoading) {
            CircularProgressIndicator(0.25f, Modifier.align(Alignment.CenterHorizontally))
        }
        LazyColumn(Modifier.weight(1f)) {
            items(current.categories) { item ->
                Row(
                    Modifier.fillMaxWidth()
                        .clickable { onEvent(CategoryClick(item.category.id, !item.isSelected)) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = item.isSelected,
                        onCheckedChange = { onEvent(CategoryClick(item.category.id, it)) }
                    )
                    Text(item.category.fullText())
                }
            }
        }
        Button(
            onClick = { onEvent(CategoriesEvent.Continue) },
            enabled = current.isButtonEnabled && !current.showButtonLoading,
            modifier = Modifier.fillMaxWidth()
        ) {
            if (current.showButtonLoading) CircularProgressIndicator(0.25f) else Text(stringResource(R.string.action_continue))
        }
    }
}
