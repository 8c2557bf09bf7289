/*
 * Runs one of several HomeFragment actions chosen by switchId, each reading its state from the
 * fragment. Branches 0, 2, 3, 4 and 6 act for their side effects and return Unit. Branch 1 returns
 * a Boolean, and branch 5 and the last branch return newly built objects, so a caller must know
 * which switchId it holds to use the result.
 */
package app.explore.model

import app.databinding.FragmentHomeBinding
import app.extensions.fadeIn
import app.permission.BackgroundLocationPermission
import app.permission.PermissionResult
import app.util.hasPermission

class MapFragmentCallback(
    @JvmField val fragment: HomeFragment,
    @JvmField val switchId: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (switchId) {
            0 -> {
                // binding!! throws NullPointerException if the binding is null, so branches 0 and
                // 6 must run only while it is set.
                val spcSavedPlaces = (this.fragment.binding!! as FragmentHomeBinding).header.spcSavedPlaces
                spcSavedPlaces.fadeIn()
                val notificationPermission = this.fragment.notificationPermission
                val permissionCallback = this.fragment.permissionCallback
                val context = this.fragment.requireContext()
                // When POST_NOTIFICATIONS is already held, the callback gets ALREADY_GRANTED
                // directly and no request is made.
                if (hasPermission(context, "android.permission.POST_NOTIFICATIONS")) {
                    permissionCallback.onResult(PermissionResult.ALREADY_GRANTED)
                } else {
                    notificationPermission.requestPermission(true, this.fragment, permissionCallback)
                }
                Unit
            }
            1 -> {
                val controller = this.fragment.bottomSheetController
                // A missing controller gives false instead of an error.
                controller != null && controller.hasScrollableContent()
            }
            2 -> {
                val fragment = this.fragment
                val latLng = fragment.getCenterLatLng()
                // Moves the camera to its current centre over 200 ms.
                fragment.moveCamera(latLng, duration = 200L)
                Unit
            }
            3 -> {
                val homeViewModel = this.fragment.getHomeViewModel()
                val categories = homeViewModel.categories.value
                homeViewModel.events.k(ShowListAction(categories))
                Unit
            }
            4 -> {
                val request = this.fragment.locationPermission
                request.requestPermission(this.fragment, this.fragment.coarseLocationCallback)
                Unit
            }
            5 -> {
                val backgroundPermission = this.fragment.getBackgroundPermission()
                BackgroundLocationPermission(backgroundPermission)
            }
            6 -> {
                (this.fragment.binding!! as FragmentHomeBinding).list.h0(0)
                Unit
            }
            else -> {
                // Every switchId above 6 lands here.
                val repository = this.fragment.measureSystemRepository
                val adapter = this.fragment.categoryAdapter
                val adapterList = StepListWrapper(adapter, null, repository.getMeasureSystem())
                adapterList.c = 2
                adapterList.a.g()
                adapterList
            }
        }
    }
}
