/*
 * Flips a place's highlight. The new state is logged in viewModelScope, a network-constrained
 * one-time ChangeHighlightWorker is enqueued with the place ID and new state, and the request is
 * posted as a navigation event.
 */
package app.place

import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import com.steps.app.steps.v3.data.worker.ChangeHighlightWorker
import com.steps.app.steps.v3.ui.model.step.Place
import kotlinx.coroutines.launch

/**
 * Toggles highlighted state of a place
 * @param place place to be highlighted or removed from highlights
 */
 fun PlaceProfileViewModel.toggleHighlight(place: Place) {
    // action is the target state: for example, an already highlighted place gives false, meaning
    // remove.
    val action = place.isHighlighted().not()
    viewModelScope.launch {
        saveStepProfile(this@toggleHighlight, place, action)
    }
    val placeId = place.id
    val data = mapOf(
        "OBJECT_ID" to placeId,
        "ACTION" to action
    )
    val networkConstraint = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val changeHighlightRequest = OneTimeWorkRequestBuilder<ChangeHighlightWorker>()
        .setConstraints(networkConstraint)
        .addTag("highlight_tag$placeId")
        .setInputData(Data.Builder().putAll(data).build())
        .build()
    // Because each place has its own unique name and the policy is REPLACE, a quick second toggle
    // cancels the pending request for that place and keeps only the latest.
    workManager.enqueueUniqueWork("highlight_tag$placeId", ExistingWorkPolicy.REPLACE, changeHighlightRequest)
    navigationEvents.value = SendHighlightWorker(changeHighlightRequest)
}
