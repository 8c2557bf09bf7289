package app.mapdescription

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.steps.app.steps.R

/** Composable pieces of the edit-map-description screen. */
object MapDescriptionComposables {

    /** Shown in the empty description field. */
    val placeholder: @Composable () -> Unit = {
        Text(stringResource(R.string.edit_map_description_placeholder))
    }
}
