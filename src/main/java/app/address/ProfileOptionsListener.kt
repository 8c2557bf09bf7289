/*
 * Turns a tap on the address row into the address options dialog, and that dialog's result bundle
 * into a CopyAddress or NavigateState action on the fragment's StepProfileHpawViewModel.
 */
package app.address

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.sheet2.FragmentTransactions
import com.steps.app.steps.v3.ui.model.step.StepHpawItem

class ProfileOptionsListener(private val fragment: StepProfileMoreInfoFragment) :
    FragmentResultListener {

    /** A tapped row: the address row, when there is an address, opens the address options. */
    fun onItemClick(item: StepHpawItem) {
        if (item.id == StepHpawItem.ADDRESS_ID && item.addressExist()) {
            FragmentTransactions().addFragment(AddressDialogFragment(), fragment.parentFragmentManager)
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Absent keys read as false, so an empty bundle does nothing; if both flags are set only
        // the copy runs.
        val copyAddress = bundle.getBoolean("COPY_OPTION")
        val navigate = bundle.getBoolean("NAVIGATE_OPTION")
        // The copied text is the title of row id 3, the address row, or an empty string while the
        // list is not loaded.
        if (copyAddress) {
            // Сделать копию address.
            fragment.viewModelDelegate.value.sendAction(
                CopyAddress(
                    fragment.viewModelDelegate.value.stateFlow
                        .value.hpawList?.firstOrNull { it.id == 3 }?.title ?: ""
                )
            )
        } else if (navigate) {
            // Навигировать по address.
            fragment.viewModelDelegate.value.let { stepProfileHpawViewModel ->
                val lat = stepProfileHpawViewModel.stepArgs?.lat
                val lon = stepProfileHpawViewModel.stepArgs?.lon
                // With either coordinate missing from the screen arguments, no action is sent.
                if (lat != null && lon != null) {
                    stepProfileHpawViewModel.sendAction(
                        NavigateState(com.steps.app.steps.v3.ui.model.latLng.LatLng(lat, lon))
                    )
                }
            }
        }
    }

}
