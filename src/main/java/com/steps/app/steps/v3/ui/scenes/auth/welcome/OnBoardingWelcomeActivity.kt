/*
 * Reads a screen stack and sign-up data from the launch intent and loads them into the view
 * model's sign-up store, together with the app version and any reset token. It then starts loading
 * feature flags and asks the view model to resolve navigation. The view model answers with
 * navigation events, and handleAction turns each event into a fragment swap, an activity launch, a
 * pricing or plan dialog, a snackbar or finish(). The payment and plan callbacks write a selected
 * plan into memberInfo, set sendingFlow and availableFlag, and call resolveNavigation again, so
 * the view model picks the next step from the updated store.
 */
package com.steps.app.steps.v3.ui.scenes.auth.welcome

import activity.ActivityHelper
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.di2.HiltActivity
import app.sheet2.FragmentTransactions
import app.sheet2.ScreenName
import app.login.LoginFragment
import app.forgotpassword.ResetPasswordFragment
import androidx.core.os.bundleOf
import com.bumptech.glide.c_2
import com.google.android.material.snackbar.Snackbar
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import onboarding.OnboardingViewModel2.Action
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FrameVariantBinding
import events.EventObserver
import app.interop.SharedHelpers
import kotlinx.coroutines.launch
import onboarding.OnboardingNavigationEvent
import onboarding.OnboardingViewModel2
import onboarding.OnboardingV3Fragment
import onboarding.OnboardingV3MapPreviewFragment
import onboarding.OpenLogin2
import onboarding.OpenMapPreview
import onboarding.OpenPreview
import onboarding.OpenResetPassword
import onboarding.OpenSignUp
import onboarding.SignUpData
import pricing.PriceScreenListener

@ScreenName(name = "OnBoardingWelcomeActivity")
@AndroidEntryPoint
class OnBoardingWelcomeActivity: HiltActivity(){
    /**
     * Activity-scoped view model whose navigation events, sign-up store, offer repository and
     * flags every handler below reads or writes.
     */
    val viewModel: OnboardingViewModel2 by viewModels()

    /**
     * Assigned in onCreate before setContentView; handleShowSnackbar reads binding.root, so a
     * snackbar event before onCreate would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: FrameVariantBinding

    companion object {
        /**
         * Compared as the string "0" against the price-screen result: an equal value means success
         * and delays navigation by five seconds.
         */
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHelper.prepare(this)
        super.onCreate(savedInstanceState)

        // The extras are read as a plain Parcelable and then safe-cast, so a missing key or a
        // value of another type gives null instead of throwing.
        val data = intent.extras?.getParcelable<Parcelable>("OBJECT") as? ScreenStack
        val signUpData = intent.extras?.getParcelable<Parcelable>("SIGNUP_DATA") as? SignUpData

        // Removed right after reading, so later reads of this intent in the same instance no
        // longer see the stack or the sign-up data.
        intent.removeExtra("OBJECT")
        intent.removeExtra("SIGNUP_DATA")

        // Inflates the welcome layout without a parent; its root is a FrameLayout
        val rootView = layoutInflater.inflate(2131558755, null, false)
            ?: throw NullPointerException("rootView")
        binding = FrameVariantBinding(rootView as FrameLayout, 2)
        setContentView(binding.root)

        // Routes the view model's navigation events to handleAction with this activity as the
        // lifecycle owner.
        viewModel.navigationEvents.observe(this, EventObserver(::handleAction))

        // Receives the results that the pricing dialogs post under "PRICE_SCREEN_KEY"; it is
        // registered in onCreate so it is attached again whenever the activity is recreated.
        supportFragmentManager.setFragmentResultListener("PRICE_SCREEN_KEY", this) { _, result ->
            val success = result.getString(PriceScreenListener.SUCCESS_KEY)

            // Set to true for both outcomes; only the success path resets it, when the timer
            // finishes.
            viewModel.sendingFlow.value = true
            // For example, a result of "0" waits 5000 ms before navigating, while any other value,
            // including a missing one, goes to the else branch.
            if(success == DEFAULT_CODE.toString()){
                // The timer runs 5000 ms with 1000 ms ticks; onTick is empty, so only onFinish has
                // any effect.
                val timer = object: CountDownTimer(5000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }
                    override fun onFinish() {
                        viewModel.sendingFlow.value = false
                        viewModel.resolveNavigation()
                    }
                }
                timer.start()
            }else{
                // The result string itself becomes the toast text, and navigation resolves at once
                // with no delay.
                viewModel.toast.value = success
                viewModel.resolveNavigation()
            }
        }

        // Inside apply, signUpInfoStore, loadFeatureFlags and resolveNavigation resolve against
        // the view model, so the activity must be named with this@ wherever a Context is needed.
        viewModel.apply {
            val versionName = SharedHelpers.getVersionName(this@OnBoardingWelcomeActivity)
            val versionCode = SharedHelpers.getVersionCode(this@OnBoardingWelcomeActivity)
            // This value is stored below only when it is non-null.
            val resetPasswordToken = c_2.u0(this@OnBoardingWelcomeActivity)

            // The store is filled before resolveNavigation runs, so the navigation decision sees
            // the version, stack, sign-up data and token.
            signUpInfoStore.apply {
                this.signUpData.versionName = versionName
                this.signUpData.versionCode = versionCode
                // Each intent value overwrites its store field only when present, so a null leaves
                // the earlier value in place.
                if(data!=null) setScreenStack(data)
                if(signUpData!=null) this.signUpData.data = signUpData
                if(resetPasswordToken != null) this.signUpData.resetPasswordToken = resetPasswordToken

                // signUpMaps is replaced on every onCreate: it is empty when the preview has no
                // map id, and otherwise holds one element, for example ["m1"].
                val mapsIds = mutableListOf<String>()

                if (signUpData?.preview?.map?.id != null) {
                    mapsIds.add(signUpData?.preview?.map?.id!!)
                }

                this.signUpData.signUpMaps = mapsIds
            }

            // launch returns at once, so resolveNavigation below runs without waiting for the
            // feature flags to finish loading.
            viewModelScope.launch {
                loadFeatureFlags()
            }

            resolveNavigation()
        }
    }

    private fun handleAction(action: OnboardingNavigationEvent) {
        // OpenSignUp and StartOnboardingActivity lead to the same launch, both ShowSnackbarStart
        // variants only finish this activity, and the two dashboard actions differ only in the
        // NO_DEFAULT extra.
        when (action) {
            // This version's events: the previews open the welcome page and the invited map's
            // preview, the emailed reset token its password screen.
            is OpenPreview -> FragmentTransactions().replaceFragment(OnboardingV3Fragment().apply {
                // All four fragment branches pass addToBackStack = false and hand their data to
                // the fragment under the same keys that onCreate reads.
                arguments = bundleOf("OBJECT" to action.screenStack, "SIGNUP_DATA" to action.signUpData)
            }, supportFragmentManager, addToBackStack = false)
            is OpenMapPreview -> FragmentTransactions().replaceFragment(OnboardingV3MapPreviewFragment().apply {
                arguments = bundleOf("OBJECT" to action.screenStack, "SIGNUP_DATA" to action.signUpData)
            }, supportFragmentManager, addToBackStack = false)
            is OpenResetPassword -> FragmentTransactions().replaceFragment(ResetPasswordFragment().apply {
                // The reset screen gets the token under "TOKEN" and the stack, but no sign-up
                // data.
                arguments = bundleOf("TOKEN" to action.token, "OBJECT" to action.screenStack)
            }, supportFragmentManager, addToBackStack = false)
            // The login screen opens over the welcome screen with the stack and sign-up data.
            is OpenLogin2 -> FragmentTransactions().replaceFragment(LoginFragment().apply {
                arguments = bundleOf("OBJECT" to action.screenStack, "SIGNUP_DATA" to action.signUpData)
            }, supportFragmentManager, addToBackStack = false)
            is OpenSignUp -> startOnboardingActivity()
            is Action.StartWelcomeActivity -> startWelcomeActivity()
            is Action.StartOnboardingActivity -> startOnboardingActivity()
            is Action.MakePayment -> setPriceScreen()
            is Action.StartDashActivity -> startDashboardActivity(noDefault = false)
            is Action.StartLocationFlow -> handleLocationFlowAction(action)
            is Action.StartLocationFlowOnboarding -> handleLocationFlowAction(
                action,
                isOnboarding = true
            )
            is Action.StartNameScreen -> startNameActivity()
            is Action.StartPinActivity -> startPinActivity()
            is Action.StartDashActivityWhatsNew -> startDashboardActivity(noDefault = true)
            is Action.StartLoginScreen -> handleStartLogin(action.showOptions)
            is Action.StartTrialFlow -> handleTrialFlow()
            is Action.StartPlanSelectionFlow -> handlePlanSelectionFlow()
            is Action.MakePaymentFreeTrial -> makePaymentFreeTrial()
            is Action.MakePaymentPlanSelection -> makePaymentPlanSelection()
            is Action.ShowSnackbar -> handleShowSnackbar(action)
            is Action.ShowSnackbarStart -> handleShowSnackbarStart()
            is Action.ShowSnackbarStartAnyway -> handleShowSnackbarStart()
        }
    }

    /**
     * Both branches clear OnBoardingActivity's view model, use the tag "price_screen" and set
     * availableFlag; hasFreeTrialIntro only decides which class is shown: false gives
     * OnboardingPricingScreen and true gives OnboardingPricingScreen2.
     */
    private fun setPriceScreen() {
        if(!viewModel.offerRepository.hasFreeTrialIntro) {
            OnBoardingActivity.cleanViewModel()

            OnboardingPricingScreen().show(supportFragmentManager, "price_screen")

            viewModel.availableFlag = true
        } else {
            OnBoardingActivity.cleanViewModel()

            OnboardingPricingScreen2().show(supportFragmentManager, "price_screen")

            viewModel.availableFlag = true
        }
    }

    private fun startWelcomeActivity() {
        startActivity(
            Intent(this, WelcomeActivity::class.java)
                .startNewActivityIntent()
        )
    }

    /**
     * The stack is forwarded under "OBJECT" only when the store holds one, which matches the key
     * the receiving side reads in onCreate here.
     */
    private fun startOnboardingActivity() {
        val intent = Intent(this, OnBoardingActivity::class.java)
        if (viewModel.signUpInfoStore.getScreenStack() != null) intent.putExtra(
            "OBJECT",
            viewModel.signUpInfoStore.getScreenStack()
        )

        startActivity(intent.startNewActivityIntent())
    }

    /**
     * With the permission granted, the view model navigates directly. Without it, a payment action
     * sets FLAG_ON_BOARDING_LOCATION, a non-payment onboarding action sets
     * FLAG_ONBOARDING_ADDRESS, and any other action leaves the flag as it was before the
     * permission screen opens.
     */
    private fun handleLocationFlowAction(
        action: Action.StartLocationFlowAction,
        isOnboarding: Boolean = false
    ) =
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.navigateLocationFlow(action.toScreenName(isOnboarding))
        } else {
            if (action.isPayment) {
                viewModel.navigationFlowRouteFlag = NavigationFlowRoutes.FLAG_ON_BOARDING_LOCATION
            } else {
                if (isOnboarding) viewModel.navigationFlowRouteFlag =
                    NavigationFlowRoutes.FLAG_ONBOARDING_ADDRESS
            }
            LocationPermissionActivity.intent(this).let {
                if (action.isPayment) {
                    // Only payment actions ask for a result, using LOCATION_PERMISSIONS_CODE; the
                    // others start the permission screen without one.
                    startActivityForResult(it, LocationPermissionActivity.LOCATION_PERMISSIONS_CODE)
                } else {
                    startActivity(it)
                }
            }
        }

    /**
     * Unlike the onboarding, pin and dashboard launches, this intent is not wrapped with
     * startNewActivityIntent.
     */
    private fun startNameActivity() {
        val intent = Intent(this, UserNameActivity::class.java)
        if (viewModel.signUpInfoStore.getScreenStack() != null) intent.putExtra(
            "OBJECT",
            viewModel.signUpInfoStore.getScreenStack()
        )

        startActivity(intent)
    }

    private fun startPinActivity() {
        val intent = Intent(this, PinActivity::class.java)

        startActivity(intent.startNewActivityIntent())
    }

    private fun startDashboardActivity(noDefault: Boolean) {
        val intent = Intent(this, MainActivity::class.java)

        // The extra is added only when noDefault is true; the false case sends no NO_DEFAULT extra
        // at all.
        if (noDefault) intent.putExtra(NO_DEFAULT, true)

        startActivity(intent.startNewActivityIntent())
    }

    private fun handleStartLogin(showOptions: Boolean) {
        // When showOptions is true, the LoginScreen dialog opens and the method returns early;
        // otherwise ReviewLoginActivity starts.
        if(showOptions) {
            LoginScreen().show(
                supportFragmentManager,
                LOGIN_SCREEN
            )

            return
        }

        startActivity(
            Intent(this, ReviewLoginActivity::class.java)
        )
    }

    private fun handleTrialFlow() {
        viewModel.availableFlag = false
        // A zero-cost one-month trial plan is stored before navigating; its currency falls back to
        // "GBP" when the repository has none.
        viewModel.signUpInfoStore.memberInfo.selectedPlan = ZSubscriptionPlan(
            id = "0",
            type = "TRIAL",
            amount = "0",
            currencyCode = viewModel.offerRepository.freetrialCurrency ?: "GBP",
            month = "1"
        )
        viewModel.resolveNavigation()
    }

    private fun handlePlanSelectionFlow() {
        MemberTypeScreen().apply {
            selectedListener = object : MemberTypeScreen.OnSelectedListener {
                override fun onItemSelected(planType: String) {
                    // A free-trial choice shows the second pricing screen, as setPriceScreen does
                    // when hasFreeTrialIntro is true; any other choice stores a zero-cost "NONE"
                    // plan in "USD" and navigates.
                    if (planType == PlanType.FREE_TRIAL) {
                        OnBoardingActivity.cleanViewModel()

                        OnboardingPricingScreen2().show(
                            supportFragmentManager,
                            "price_screen"
                        )

                        viewModel.availableFlag = true
                    } else {
                        viewModel.sendingFlow.value = true
                        viewModel.availableFlag = false
                        viewModel.signUpInfoStore.memberInfo.selectedPlan = ZSubscriptionPlan(
                            id = "0",
                            type = "NONE",
                            amount = "0",
                            currencyCode = "USD",
                            month = "1"
                        )
                        viewModel.resolveNavigation()
                    }
                }
            }
        }.show(supportFragmentManager, "member_type_screen")
    }

    private fun makePaymentFreeTrial() {
        // The first argument is 0 for the free trial, and a null phone number is passed as an
        // empty string.
        PlanFragment(
            0,
            viewModel.signUpInfoStore.signUpData.email,
            viewModel.signUpInfoStore.signUpData.phone_number ?: ""
        ).apply {
            setOnPaymentListener(object : PlanFragment.OnPaymentListener {
                override fun onDoneStripe(success: String, planName: String) {
                    viewModel.sendingFlow.value = true
                    viewModel.availableFlag = false
                    // On Stripe completion, a one-month zero-cost TRIAL plan is stored, with the
                    // same "GBP" fallback that handleTrialFlow uses.
                    viewModel.signUpInfoStore.memberInfo.selectedPlan = ZSubscriptionPlan(
                        id = "0",
                        type = PlanType.TRIAL,
                        amount = "0",
                        currencyCode = viewModel.offerRepository.freetrialCurrency ?: "GBP",
                        month = "1"
                    )
                    viewModel.resolveNavigation()
                }
            })
        }.show(supportFragmentManager, "plan_fragment")
    }

    private fun makePaymentPlanSelection() {
        // Set before the dialog appears; in this method only onError resets it.
        viewModel.sendingFlow.value = true

        PlanFragment(
            SelectedMember.member1Cost.toInt(),
            viewModel.signUpInfoStore.signUpData.email,
            viewModel.signUpInfoStore.signUpData.phone_number ?: ""
        ).apply {
            setOnPaymentListener(object : PlanFragment.OnPaymentListener {
                override fun onDoneStripe(success: String, planName: String) {
                    viewModel.availableFlag = false
                    // The amount stored is the same member1Cost.toInt() value passed to the
                    // fragment, turned into a string, and the currency falls back to "GBP".
                    viewModel.signUpInfoStore.memberInfo.selectedPlan = ZSubscriptionPlan(
                        id = "0",
                        type = PlanType.PLAN_SELECTION,
                        amount = SelectedMember.member1Cost.toInt().toString(),
                        currencyCode = SelectedMember.member1CostCurrency ?: "GBP",
                        month = "1"
                    )

                    viewModel.resolveNavigation()
                }

                override fun onError(error: String) {
                    viewModel.sendingFlow.value = false
                    // The raw error is mapped through ErrorAdapter.getError before it is shown as
                    // a toast.
                    viewModel.toast.value = ErrorAdapter.getError(error)
                }
            })
        }.show(supportFragmentManager, "plan_fragment")
    }

    /**
     * Both start variants close this activity and show no snackbar.
     */
    private fun handleShowSnackbarStart() {
        finish()
    }

    private fun handleShowSnackbar(action: Action.ShowSnackbar) {
        // A short snackbar on the binding root, with an accent background and white text.
        Snackbar.make(binding.root as View, action.text, Snackbar.LENGTH_SHORT)
            .setBackgroundTint(ContextCompat.getColor(this as Context, R.color.colorAccent))
            .setTextColor(ContextCompat.getColor(this, R.color.white))
            .show()
    }
}
