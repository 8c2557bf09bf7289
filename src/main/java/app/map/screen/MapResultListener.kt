/*
 * Reacts to a fragment result by mode: mode 0 reports and opens a created map, other modes raise
 * loading on the main view model when a delete flag is set.
 */
package app.map.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import app.mainscreen.LoadStatusCoroutine
import app.mainscreen.MainViewModel
import app.map2.MapFragment
import app.map2.MapParams
import app.sheet2.FragmentAnimation as AnimationDirection
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.launch

internal class MapResultListener(
    private val f: HomeMenuFragment,
    private val mode: Int,
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        when (mode) {
            // A newly created map: report it and open it
            0 -> {
                // A missing or non-StMap value gives null, so nothing is reported or opened.
                val map = result.getParcelable<Parcelable>("OBJECT") as? StMap
                if (map != null) {
                    f.setFragmentResult("LAUNCH_MENU_ACTION", bundleOf("MAP_CREATED" to map))
                    f.closeMenu()
                    val mapFragment = MapFragment.newInstance(MapParams(map))
                    f.navigator.showFragment(mapFragment, f.parentFragmentManager, AnimationDirection.RIGHT_TO_LEFT)
                }
                // Cleared even when no map came back, so later NEW_MAP_KEY results reach no
                // listener.
                f.parentFragmentManager.clearFragmentResultListener("NEW_MAP_KEY")
            }
            // Request to delete the user
            else -> {
                // A missing key reads as false, so only an explicit true acts.
                result.getBoolean("DELETE_USER",false).let { isDelete->
                    if (isDelete) {
                        val sharedViewModel = f.viewModel.value as MainViewModel
                        sharedViewModel.loadingLiveData.value = true
                        // Runs in the view model's scope, so it lives past this fragment and ends
                        // when that model is cleared.
                        sharedViewModel.viewModelScope.launch {
                            LoadStatusCoroutine(sharedViewModel)
                        }
                    }
                }
            }
        }
    }
}
