/*
 * Holds onboarding state for the welcome flow and turns the stored sign-up data into navigation
 * events on navigationEvents. resolveNavigation reads what signUpInfoStore holds and picks reset
 * password, login, map preview or plain preview, in that order of priority. navigateLocationFlow
 * records a route and then resolves. Clearing the view model puts a newly built holder in the
 * store.
 */
package onboarding

import app.preferences.PreferencesHelper
import app.repository.AppConfigRepository
import app.signup.OpeningMapResolver
import app.signup.SignUpDataHolder
import app.swipe.ObservableLiveData
import com.steps.app.steps.v3.ui.model.ScreenStack
import app.sheet2.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.steps.app.steps.v3.ui.scenes.auth.welcome.NavigationFlowRoutes

class OnboardingViewModel2(
    @JvmField
    val featureFlags: AppConfigRepository,
    @JvmField
    val signUpInfoStore: OpeningMapResolver,
    preferencesHelper: PreferencesHelper,
) : BaseViewModel() {
    /**
     * Created with the argument 0. resolveNavigation and SignUpVersionCoroutine post their events
     * here with setValue.
     */
    @JvmField
    val navigationEvents: ObservableLiveData<OnboardingNavigationEvent> = ObservableLiveData(0)

    // What the welcome router (OnBoardingWelcomeActivity) sets while a payment or plan is sent.
    @JvmField
    val sendingFlow = MutableLiveData(false)

    /**
     * Nullable message for the UI. Nothing in this class sets it.
     */
    @JvmField
    val toast = MutableLiveData<String?>()

    // Set when a pricing screen is shown, cleared when a plan is chosen.
    @JvmField
    var availableFlag = false

    /**
     * Starts at the location route and is replaced by each navigateLocationFlow call.
     */
    @JvmField
    var navigationFlowRouteFlag = NavigationFlowRoutes.FLAG_ON_BOARDING_LOCATION

    // No offer is loaded in this version: no free-trial intro and no currency of its own.
    @JvmField
    val offerRepository = Offer()

    /**
     * Both fields are vals, so the instance held in offerRepository keeps its defaults.
     */
    class Offer(
        @JvmField
        val hasFreeTrialIntro: Boolean = false,
        @JvmField
        val freetrialCurrency: String? = null,
    )

    /**
     * Suspends while featureFlags syncs. FeatureFlagsLoadCoroutine makes the same call directly.
     */
    suspend fun loadFeatureFlags() {
        featureFlags.syncFeatureFlags()
    }

    /**
     * Location permission is granted: the location step is done, and navigation goes on from the
     * given route.
     */
    fun navigateLocationFlow(route: String) {
        // Stored so observers can read it. resolveNavigation itself never reads this field.
        navigationFlowRouteFlag = route
        resolveNavigation()
    }

    /** The welcome router's launches, observed with this version's events on navigationEvents. */
    sealed class Action : OnboardingNavigationEvent() {
        object StartWelcomeActivity : Action()
        object StartOnboardingActivity : Action()
        object MakePayment : Action()
        object StartDashActivity : Action()
        object StartDashActivityWhatsNew : Action()
        object StartNameScreen : Action()
        object StartPinActivity : Action()
        object StartTrialFlow : Action()
        object StartPlanSelectionFlow : Action()
        object MakePaymentFreeTrial : Action()
        object MakePaymentPlanSelection : Action()
        object ShowSnackbarStart : Action()
        object ShowSnackbarStartAnyway : Action()
        /**
         * As a data class, two instances with the same showOptions compare equal.
         */
        data class StartLoginScreen(val showOptions: Boolean) : Action()
        data class ShowSnackbar(val text: String) : Action()

        /**
         * toScreenName depends only on its argument: true gives the address route and false gives
         * the location route, whatever isPayment holds.
         */
        abstract class StartLocationFlowAction(val isPayment: Boolean) : Action() {
            fun toScreenName(isOnboarding: Boolean): String =
                if (isOnboarding) NavigationFlowRoutes.FLAG_ONBOARDING_ADDRESS else NavigationFlowRoutes.FLAG_ON_BOARDING_LOCATION
        }

        /**
         * Unlike the objects and data classes here, these are plain classes, so two instances are
         * never equal.
         */
        class StartLocationFlow(isPayment: Boolean) : StartLocationFlowAction(isPayment)
        class StartLocationFlowOnboarding(isPayment: Boolean) : StartLocationFlowAction(isPayment)
    }

    /**
     * After this, any later read of signUpData through the store sees the new holder, not this
     * session's data.
     */
    override fun onCleared() {
        signUpInfoStore.signUpData = SignUpDataHolder()
    }

    /**
     * Posts exactly one event per call. A null passwordToken falls back to the holder's
     * resetPasswordToken, and a token counts only when it is non-null and non-empty. For example,
     * a null passwordToken with resetPasswordToken "abc" posts OpenResetPassword("abc", stack).
     */
    fun resolveNavigation() {
        val signUpData = signUpInfoStore.signUpData.data
        val screenStack: ScreenStack = signUpInfoStore.signUpData.screenStack
        var token = signUpData.passwordToken
        if (token == null) {
            token = signUpInfoStore.signUpData.resetPasswordToken
        }
        if (token != null && !token.isEmpty()) {
            navigationEvents.setValue(OpenResetPassword(token, screenStack))
        } else {
            // Without a token, a LOGIN open screen comes first, then hasMap picks the map preview,
            // and anything else gets the plain preview. All of these events carry the holder's
            // screenStack.
            if (signUpData.openScreen == WelcomeType.LOGIN) {
                navigationEvents.setValue(OpenLogin2(screenStack, signUpData))
            } else if (signUpData.hasMap) {
                navigationEvents.setValue(OpenMapPreview(screenStack, signUpData))
            } else {
                navigationEvents.setValue(OpenPreview(screenStack, signUpData))
            }
        }
    }
}
