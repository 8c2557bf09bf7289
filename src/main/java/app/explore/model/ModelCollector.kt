/*
 * Handles values from the flows it is attached to, switching on kind: 0 takes a User, 1 a StMap,
 * and any other kind a WhatsNewModel. Each value is cast without a check, so a value of the wrong
 * type throws ClassCastException. Results reach the view model through its fields or through
 * coroutines launched in viewModelScope, so emit returns without waiting for that work.
 */
package app.explore.model

import Be.W
import Be.Z
import com.steps.app.steps.v3.data.worker.EventWorker
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.user.User
import com.steps.app.steps.v3.ui.model.whatsNew.WhatsNewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ModelCollector(
    val viewModel: MapViewModel,
    val kind: Int,
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val user = value as User
                // Only users whose image is not empty are passed to mapLiveData; the friends
                // update below is launched either way.
                if (!user.isEmptyImage()) {
                    viewModel.mapLiveData.k(user)
                }
                // Runs on the default dispatcher inside viewModelScope, so it is cancelled when
                // the view model is cleared.
                viewModel.viewModelScope.launch(
                    context = viewModel.defaultDispatcher,
                    block = FriendsCategoryUpdater(viewModel),
                )
            }
            1 -> {
                val map = value as StMap
                val activeWork: List<*>? =
                    viewModel.locationLiveData.d() as List<*>?
                val work = activeWork?.W() ?: ArrayList<Any>()
                // No context is given, so the load runs on the main dispatcher that viewModelScope
                // uses.
                viewModel.viewModelScope.launch(
                    block = MapLoadCoroutine(
                        viewModel = viewModel,
                        map = map,
                        activeWork = work
                    )
                )
            }
            else -> {
                val model = value as WhatsNewModel
                val workManager = viewModel.workManager
                // Report the "what's new" event once a network connection is available
                val eventData = HashMap<String, Any?>()
                eventData["EVENT_NAME"] = "WHATS_NEW_SEEN"
                val inputData = androidx.work.Data(eventData)
                androidx.work.Data.toByteArrayInternal(inputData)
                // A one-time EventWorker request whose input data holds the event name set above.
                workManager.b(
                    androidx.work.OneTimeWorkRequest.Builder(EventWorker::class.java)
                        .setConstraints(
                            androidx.work.Constraints(
                                androidx.work.NetworkType.CONNECTED,
                                false,
                                false,
                                false,
                                false,
                                -1L,
                                -1L,
                                LinkedHashSet<Nothing>().Z()
                            )
                        )
                        .setInputData(inputData)
                        .build()
                )
                // The model is passed on only after the work request has been handed to the work
                // manager.
                viewModel.refreshChannel.k(model)
            }
        }
    }

}
