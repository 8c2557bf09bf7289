/*
 * Turns the outcome of a permission request for HomeFragment into UI steps, such as the permission
 * dialog and a home reload, and into jobs launched in the home view model's scope. The location
 * branch also starts the notification request. It records each permission it has asked for in the
 * location repository's requestedPermissions, and it checks that collection before asking for
 * notifications.
 */
package app.explore.model

import android.Manifest
import app.location2.PermissionDialogFragment
import app.permission.PermissionCallback
import app.permission.PermissionResult
import app.sheet2.FragmentTransactions
import app.work.scheduleWorkers
import androidx.lifecycle.viewModelScope
import com.steps.app.steps.R
import kotlinx.coroutines.launch

/**
 * kind picks the branch: 0 reloads home, 1 records ACCESS_FINE_LOCATION, 3
 * and any other kind handle notifications. Kind 1 creates the kind-4 callback itself.
 */
class PermissionResultCallback(
    val fragment: HomeFragment,
    val kind: Int
) : PermissionCallback {
    override fun onResult(result: PermissionResult) {
        when (kind) {
            0 -> {
                // Home data is reloaded on both paths; the dialog is only added first when the
                // result calls for it.
                if (result.shouldShowDialog()) {
                    val fragmentManager = fragment.parentFragmentManager
                    FragmentTransactions().addFragment(
                        PermissionDialogFragment(),
                        fragmentManager,
                        addToBackStack = true
                    )
                    fragment.reloadHomeData()
                } else {
                    fragment.reloadHomeData()
                }
            }
            1 -> {
                // Branches are checked in order, so a result that is not granted, not denied and
                // needs no dialog goes straight to the notification step below.
                when {
                    result.isGranted() -> {
                        // With only approximate location granted, ApproximateLocationJob runs in
                        // place of a plain refreshHome call.
                        if (!fragment.locationPermissionManager().isPreciseLocationGranted()) {
                            val homeViewModel = fragment.getHomeViewModel()
                            homeViewModel.viewModelScope.launch(block = ApproximateLocationJob(homeViewModel))
                        } else {
                            fragment.getHomeViewModel().refreshHome()
                        }
                        fragment.reloadHomeData()
                        // The granted path passes the localized location label; both denied paths
                        // pass the denied_forever string instead.
                        fragment.getHomeViewModel().loadUserStepsByState(
                            fragment.getString(R.string.location)
                        )
                        val homeViewModel = fragment.getHomeViewModel()
                        // instance = true marks the granted path; both denied paths launch
                        // RefreshDataJob with false.
                        homeViewModel.viewModelScope.launch(block = RefreshDataJob(instance = true, viewModel = homeViewModel))

                    }

                    result.isDenied() -> {
                        val homeVM = fragment.getHomeViewModel()
                        // The provider's result is cast to String, so any other type throws here.
                        homeVM.loadUserStepsByState(
                            homeVM.stringResourceProvider.getString(
                                R.string.denied_forever
                            ) as String
                        )
                        // Both jobs are launched without waiting, so onResult returns before
                        // either one finishes.
                        homeVM.viewModelScope.launch(block = ApproximateLocationJob(homeVM))
                        homeVM.viewModelScope.launch(block = RefreshDataJob(instance = false, viewModel = homeVM))

                    }

                    // Same steps as the denied branch, with the permission dialog shown first.
                    result.shouldShowDialog() -> {
                        val fragmentManager = fragment.parentFragmentManager
                        FragmentTransactions().addFragment(
                            PermissionDialogFragment(),
                            fragmentManager,
                            addToBackStack = true
                        )
                        val homeVM = fragment.getHomeViewModel()
                        homeVM.loadUserStepsByState(
                            homeVM.stringResourceProvider.getString(
                                R.string.denied_forever
                            ) as String
                        )
                        homeVM.viewModelScope.launch(block = ApproximateLocationJob(homeVM))
                        homeVM.viewModelScope.launch(block = RefreshDataJob(instance = false, viewModel = homeVM))
                    }
                }

                // Ask for the notification permission only once, then remember both requests
                if (!fragment.locationRepository().requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                    // The kind-4 callback only creates the notification channel when the result is
                    // ALREADY_GRANTED; every other outcome does nothing.
                    fragment.notificationPermission.request(
                        fragment,
                        PermissionResultCallback(fragment, 4)
                    )
                    // Recorded as soon as the request is issued, not when its result arrives, so a
                    // later location result does not ask again even while this one is pending.
                    fragment.locationRepository()
                        .requestedPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
                }
                // Added on every kind-1 result, whichever branch ran above.
                fragment.locationRepository().requestedPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            3 -> {
                // The channel is created only if permission was already held, but
                // NotificationPermissionCoroutine is launched for every result.
                if (result == PermissionResult.ALREADY_GRANTED) {
                    fragment.notificationManager.createNotificationChannel()
                }
                val homeViewModel = fragment.getHomeViewModel()
                homeViewModel.viewModelScope.launch(block = NotificationPermissionCoroutine(result, homeViewModel))
            }

            else -> {
                if (result == PermissionResult.ALREADY_GRANTED) {
                    fragment.notificationManager.createNotificationChannel()
                }
            }
        }
    }
}
