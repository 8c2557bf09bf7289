/*
 * Acts as one Function1 whose kind picks the job: formatting a map feature, reacting to a finished
 * work item, showing a progress label, or flagging a welcome state as changed. target and value
 * must have the types the chosen branch casts to, or the cast throws.
 */
package app.map.marker

import com.steps.app.steps.R
import android.content.Context
import androidx.core.view.isVisible
import androidx.work.WorkInfo
import app.binding.ProgressTextBinding
import app.explore.model.ExploreStatusUpdater
import app.explore.model.HomeFragment
import app.geojson.categoryEmoji
import app.map.welcome.EditMapWelcomeState
import app.map.welcome.EditMapWelcomeViewModel
import app.text.TextFormat
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.ui.model.categories.Categories
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// One callback shared by several screens; kind selects which job it does.
class MarkerFeatureMapper(
    private val target: Any?,
    private val isEditing: Boolean,
    private val kind: Int
) : Function1<Any?, Any> {

    /**
     * Context callers get kind 2, the progress-label branch.
     */
    constructor(context: Context, isEditing: Boolean) : this(context, isEditing, 2)

    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val feature = value as Feature
            // A missing title becomes an empty string before shortening with 21.
            val title = TextFormat.shorten(21, feature.getStringProperty("title") ?: "")
            feature.addStringProperty("TITLE", title)
            val categories = target as Categories?
            if (categories != null) {
                val emoji = feature.categoryEmoji()
                // The category emoji is filled in only when editing, a Categories target is given
                // and the feature has none.
                if (emoji.isNullOrEmpty() && isEditing) {
                    feature.addStringProperty("category_emoji", categories.emoji)
                }
            }
            feature
        }
        1 -> {
            val state = value as WorkInfo
            val fragment = target as HomeFragment
            val objectId = state.outputData.getString("OBJECT_ID")
            val errorMessage = state.outputData.getString("ERROR_MESSAGE")
            // The status update launches only when the output has an object id; the message is
            // shown either way, even without error text.
            if (objectId != null) {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(
                    viewModel.dispatcher,
                    block = ExploreStatusUpdater(!isEditing, viewModel, objectId, null)
                )
            }
            fragment.showMessage(message = errorMessage)
            Unit
        }
        2 -> {
            val binding = value as ProgressTextBinding
            val context = target as Context
            binding.root.isVisible = isEditing
            binding.labelView.text = context.getString(R.string.label_progress_progress)
            if (isEditing) binding.progressView.show() else binding.progressView.hide()
            Unit
        }
        else -> {
            val state = value as EditMapWelcomeState
            val viewModel = target as EditMapWelcomeViewModel
            // hasChanges is false only when text and enabled state both match; e.g. equal text
            // with isEnabled true and isEditing false gives true.
            state.copy(
                hasChanges = !(state.text == viewModel.initialText && state.isEnabled == isEditing)
            )
        }
    }
}
