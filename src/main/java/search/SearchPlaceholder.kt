package search

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The hint an empty search field shows. */
@Composable
fun SearchPlaceholder() {
    Text(stringResource(R.string.search_placeholder))
}
