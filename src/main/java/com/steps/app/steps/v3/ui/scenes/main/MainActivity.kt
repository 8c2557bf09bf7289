/*
 * A Hilt activity that hosts the home map screen and routes navigation, logout and app-update
 * reporting. onCreate places HomeFragment only on first creation and reads a ScreenStack from the
 * intent. It then starts the push-token, user, config and update jobs and wires LiveData
 * observers. onResume consumes the stack's deep links once, and handleAction turns dialogEvent
 * values into fragment replacements. Back presses walk a fixed order of layers before the
 * leave-app dialog appears.
 */
package com.steps.app.steps.v3.ui.scenes.main

import Ha.HomeBinding
import app.auth.CredentialLoginHelper
import app.explore.model.ChildCategoryItem
import app.explore.model.HomeFragment
import app.explore.model.exploreSlider
import app.explore.model.SheetState
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.ScreenStack
import app.share2.ShareViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.di2.HiltActivity
import app.sheet2.FragmentTransactions
import app.sheet2.ScreenName
import app.mainscreen.AppUpdateCheckJob
import app.mainscreen.ConfigFetchJob
import app.mainscreen.FetchByIdCoroutine
import app.mainscreen.InstallStateListener
import app.mainscreen.LeaveAppDialog
import app.mainscreen.MainLifecycleObserver
import app.mainscreen.MainViewModel
import app.mainscreen.OpenFragmentStack
import app.mainscreen.OpenMapActivity
import app.mainscreen.OpenMapCreation
import app.ui.base.CreateMapFragment
import app.mainscreen.UpdateListener
import app.mainscreen.collectUpdates
import app.mapsearch.ui.DeferredAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import maphelpers.createMapFragment
import app.interop.SharedHelpers

@AndroidEntryPoint
@ScreenName(name = "MainActivity")
class MainActivity : HiltActivity() {
    lateinit var binding: HomeBinding

    @Inject
    lateinit var credentialLoginHelper: CredentialLoginHelper

    val mainVm by viewModels<MainViewModel>()
    private val shareVm by viewModels<ShareViewModel>()
    /**
     * Creates the update manager lazily, on first access.
     */
    val hiltComponent = lazy { AppUpdateManagerFactory.create(this) }
    var logoutDialog: LeaveAppDialog? = null
    var lastEventTime = 0L
    var isForeground = false

    /**
     * Registered while the activity is being constructed, since result launchers must be
     * registered before the activity is started.
     */
    val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), UpdateListener(this))

    val installStateListener = InstallStateListener(this)

    /**
     * The order is: pop an overlay or dialog fragment if one is present; ignore back while the
     * logout overlay shows; then close the home layers; then the back stack; finally the leave-app
     * dialog.
     */
    override fun handleBackPress() {
        // The safe cast yields null if the container is empty or holds another fragment type,
        // which skips all of the home-specific steps.
        val homeFragment = supportFragmentManager.findFragmentById(R.id.fl_home_container) as? HomeFragment
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentById(R.id.fl_overlay_container) == null &&
            fragmentManager.findFragmentById(R.id.fl_dialog_container) == null &&
            fragmentManager.findFragmentById(R.id.fl_dialog_container) == null
        ) {
            if (!binding.flLogoutAnimation.isVisible) {
                if (homeFragment != null) {
                    val viewModel = homeFragment.viewModel
                    // A child category flagged returnToParent consumes the press by closing back
                    // to its parent at the current zoom and center.
                    if (viewModel.searchType is ChildCategoryItem) {
                        if ((viewModel.searchType as ChildCategoryItem).returnToParent) {
                            val center = homeFragment.getMapCenter()
                            homeFragment.viewModel.closeChildCategory(homeFragment.getZoom(), center)
                            return
                        }
                    }
                    var handled = false
                    // handled is read right after checkSelection returns, so only a callback
                    // invoked during that call makes it true.
                    homeFragment.checkSelection { handled = true }
                    if (handled) {
                        homeFragment.viewModel.search(homeFragment.getMapCenter(), homeFragment.getZoom(), false)
                        return
                    }
                    // A sheet that is neither collapsed nor hidden is collapsed through the view
                    // model, not directly on the slider.
                    if (!homeFragment.binding.exploreSlider.isCollapsed) {
                        if (!homeFragment.binding.exploreSlider.isHidden) {
                            homeFragment.viewModel.setSheetState(SheetState.COLLAPSE)
                            return
                        }
                    }
                    if (homeFragment.selection != null) {
                        homeFragment.closeSelection(false)
                        return
                    }
                }
                // Home is added without a back stack entry, so a count above 0 means other screens
                // sit on top. With none, the leave-app dialog is shown once, only while
                // logoutDialog is null.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    super.handleBackPress()
                } else if (logoutDialog == null) {
                    logoutDialog = LeaveAppDialog().also {
                        it.show(supportFragmentManager, LeaveAppDialog::class.java.simpleName)
                    }
                    logoutDialog?.lifecycle?.addObserver(MainLifecycleObserver(this))
                }
            }
            return
        }
        // Reached only when the overlay or dialog container holds a fragment.
        activityFragment.popFragment(fragmentManager, null)
    }

    /** Logs out: the push token is fetched to be deleted on the server, then the session is cleared (DeferredAction kind 3). */
    fun launchLogoutFlow(flag: Boolean) = DeferredAction(this, flag, 3).invoke()

    /**
     * Receives the Boolean from loadingLiveData. It runs in lifecycleScope, so it is cancelled
     * when the activity is destroyed.
     */
    fun checkForUpdate(shouldCheck: Boolean) {
        lifecycleScope.launch {
            AppUpdateCheckJob(this@MainActivity, shouldCheck)
        }
    }

    /**
     * Differs from reportImmediateEvent only in the update type string sent: "flexible" instead of
     * "immediate".
     */
    fun reportFlexibleEvent(strResId: String) {
        mainVm.sendUpdateEvent(
            SharedHelpers.getVersionCode(this),
            lastEventTime,
            "flexible",
            strResId
        )
    }

    fun reportImmediateEvent(strResId: String) {
        mainVm.sendUpdateEvent(
            SharedHelpers.getVersionCode(this),
            lastEventTime,
            "immediate",
            strResId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and before any content is set, so the window is laid out
        // edge to edge from the start.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)

        // On recreation the fragment manager restores HomeFragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // A missing or non-ScreenStack extra falls back to an empty stack.
            val screenStack = (intent.getParcelableExtra<Parcelable>("OBJECT") as? ScreenStack) ?: ScreenStack()
            val mapId = screenStack.mapId()
            val afterLoginOrSignUp = screenStack.isAfterLoginOrSignUp()
            val fragment = HomeFragment()
            fragment.arguments = bundleOf(
                "OBJECT_ID" to mapId,
                "FROM_LOGIN_OR_SIGN_UP" to afterLoginOrSignUp
            )
            activityFragment.replaceFragment(fragment, supportFragmentManager, addToBackStack = false)
        }

        // The screen stack drives the session event, map creation and the deep links opened in
        // onResume; it is then removed from the intent, so a restore does not open them again.
        val recoveredStack = (intent.getParcelableExtra<Parcelable>("OBJECT") as? ScreenStack) ?: ScreenStack()
        mainVm.screenStack = recoveredStack
        intent.removeExtra("OBJECT")

        // For example, a stack marked after login or sign-up yields "LOGIN_FINISHED"; otherwise
        // the event is "SESSION_STARTED".
        val sessionEvent = if (recoveredStack.isAfterLoginOrSignUp()) "LOGIN_FINISHED" else "SESSION_STARTED"
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            mainVm.onPushTokenResult(task, sessionEvent)
        }

        val user = mainVm.userRepository.getUser()
        val id = user?.id
        if (id != null) {
            // The previous fetch job is cancelled first, so only one fetch by id is kept in
            // mainVm.job.
            mainVm.job?.cancel()
            mainVm.job = mainVm.viewModelScope.launch { mainVm.FetchByIdCoroutine(id) }
            FirebaseCrashlytics.getInstance().setUserId(id)
        }
        mainVm.viewModelScope.launch { ConfigFetchJob(mainVm) }
        if (recoveredStack.openMapCreation()) {
            // Set before the observer exists; LiveData keeps the latest value and delivers it to
            // handleAction once the activity starts.
            mainVm.dialogEvent.value = OpenMapCreation
        }
        // These jobs run in viewModelScope, so they outlive a configuration change of this
        // activity.
        mainVm.viewModelScope.launch { mainVm.collectUpdates() }

        setContentView(binding.root)

        mainVm.loadingLiveData.observe(this, ::checkForUpdate)

        mainVm.appConfig.observe(this) { }

        mainVm.leaveAppRequest.observe(this, ::showLogoutAnimation)

        shareVm.shareEvents.observe(this) { }

        mainVm.dialogEvent.observe(this, ::handleAction)

        supportFragmentManager
            .setFragmentResultListener("LEAVE_APP_DIALOG_KEY", this) { _, _ -> }

        // Registering the same key again replaces the earlier listener, so UpdateListener is the
        // one that receives results.
        supportFragmentManager.setFragmentResultListener("LEAVE_APP_DIALOG_KEY", this, UpdateListener(this))
    }

    override fun onResume() {
        super.onResume()
        val deepLinkFragments = mainVm.screenStack.openDeepLinkFragments()
        if (deepLinkFragments.isNotEmpty()) {
            // The activity is already started here, so each dialogEvent assignment reaches
            // handleAction right away: a fragment stack opens before a map profile.
            mainVm.dialogEvent.value = OpenFragmentStack(deepLinkFragments)
        }
        val mapProfile = mainVm.screenStack.openMapProfile()
        if (mapProfile != null) {
            mainVm.dialogEvent.value = OpenMapActivity(mapProfile)
        }
        // Resetting to an empty stack stops a later resume from reopening the same links.
        mainVm.screenStack = ScreenStack()
    }

    private fun handleAction(action: Any) {
        // A link's screens open over the home map, in the stack's order.
        if (action is OpenFragmentStack) action.list.forEach { activityFragment.replaceFragment(it as Fragment, supportFragmentManager) }
        // A link's map opens its screen over the home map, as a notification's map does.
        if (action is OpenMapActivity) action.mapParams?.let { activityFragment.replaceFragment(createMapFragment(it), supportFragmentManager) }
        // A create-map link opens the create-map screen over it.
        if (action is OpenMapCreation) activityFragment.replaceFragment(CreateMapFragment(), supportFragmentManager)
    }

    /**
     * Colours the status bar behind a screen of the dashboard, such as the settings screen.
     */
    fun changeStatus(color: Color) {
        // Converts the Compose Color to an ARGB int for the window.
        window.statusBarColor = color.toArgb()
    }

    fun showLogoutAnimation(canAnimate: Boolean) {
        // Driven by leaveAppRequest. The progress indicator is shown and hidden together with the
        // overlay, and while the overlay is visible handleBackPress ignores back presses.
        binding.flLogoutAnimation.isVisible = canAnimate

        when {
            canAnimate -> binding.progress.show()
            else -> binding.progress.hide()
        }
    }
}
