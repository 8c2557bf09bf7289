/*
 * Adapts several callback interfaces onto one owner object by casting owner to the type each
 * method expects, so a method works only when owner has that type. Location results go into a
 * producer channel. Map-load results drive saving and paywall events on a MapPaymentViewModel. A
 * trigger clicks a map update view's root. A rotation change returns a fragment result and closes
 * the menu dialog.
 */
package app.support

import Xe.I_2
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.map.menu.MapMenuDialogFragment
import app.subscribe.ErrorState
import app.subscribe.MapPaymentViewModel
import app.subscribe.PaywallCloseEvent
import app.subscribe.PaywallDismissEvent
import app.subscribe.SaveMapCoroutine
import app.createpost.SourceLoader
import com.mapbox.common.location.GetLocationCallback
import com.mapbox.common.location.Location
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.views.MapUpdateView
import kotlinx.coroutines.channels.ProducerScope

/**
 * Shared callback whose behaviour is chosen by [kind]; [owner] is the object it acts on.
 */
class DispatchingCallback(
    @JvmField val owner: Any?,
    @JvmField val kind: Int = 0
) : GetLocationCallback, SourceLoader, app.place2.OrientationCallback {

    override fun run(location: Location?) {
        // Null locations are dropped, and trySend never suspends, so a value the channel cannot
        // take is not delivered.
        if (location != null) {
            (owner as ProducerScope<Location?>).trySend(location)
        }
    }

    fun onMapLoaded(bool: Boolean, e: AppError) {
        val viewModel = owner as MapPaymentViewModel
        if (bool) {
            // currentMap is read again before each step, so a null map skips only that step.
            val mapToSave = viewModel.currentMap
            if (mapToSave != null) {
                I_2.t(viewModel.viewModelScope, null, null, SaveMapCoroutine(null, mapToSave, viewModel), 3)
            }
            val mapToSaveAgain = viewModel.currentMap
            if (mapToSaveAgain != null) {
                I_2.t(viewModel.viewModelScope, null, null, SaveMapCoroutine(null, mapToSaveAgain, viewModel), 3)
            }
            val loadedMap = viewModel.currentMap
            if (loadedMap != null) {
                // isGfMap true sends PaywallDismissEvent and false sends PaywallCloseEvent; a null
                // map sends neither.
                if (loadedMap.isGfMap()) {
                    viewModel.sendAction(PaywallDismissEvent)
                } else {
                    viewModel.sendAction(PaywallCloseEvent)
                }
            }
        } else {
            viewModel.sendAction(ErrorState(e))
        }
    }

    fun onTriggered(view: View, list: ArrayList<*>) {
        val updateView = owner as MapUpdateView
        // Reuses the root's click listener, so this tap acts like a tap on the whole update view.
        updateView.binding.root.callOnClick()
    }

    /** A post attachment's thumbnail tapped in a map update (kind 5). */
    override fun onItemClick(view: View, list: ArrayList<*>) = onTriggered(view, list)

    override fun onRotationChanged(rotation: Int) {
        val dialog = owner as MapMenuDialogFragment
        // The result is set before dismiss, so listeners on the parent fragment manager get the
        // rotation under OBJECT_ID.
        dialog.parentFragmentManager.setFragmentResult("MAP_MENU_FRAGMENT_KEY", bundleOf(Pair("OBJECT_ID", rotation)))
        dialog.dismiss()
    }
}
