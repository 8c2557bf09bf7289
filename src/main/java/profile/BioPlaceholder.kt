package profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The hint an empty bio field shows. */
@Composable
fun BioPlaceholder() {
    Text(stringResource(R.string.bio_placeholder))
}
