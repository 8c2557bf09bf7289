/*
 * Runs one of many small callbacks behind a single Function1, choosing the callback by a fixed
 * index and closing over one captured value. Each branch casts its argument and the captured value
 * to the types it expects. It then either builds and shows a fragment, dismisses or closes UI,
 * posts a navigation event, reports a payment error, or returns a copied state object. Reducer
 * branches return the new state or a Boolean, and side-effect branches return Unit. The index and
 * captured value must match at construction, because nothing checks the pairing until invoke runs.
 */
package app.getstarted

import android.widget.ImageView
import androidx.core.os.bundleOf
import com.bumptech.glide.RequestBuilder
import com.revenuecat.purchases.PurchasesError
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.menu.MenuItem
import com.steps.app.steps.v3.ui.model.preview.WelcomePreview
import app.util.ErrorMapper
import app.ui.fragment.State
import app.feedback.State as FeedbackState
import app.feedback.SafetyCallbackParams
import app.map.scene.State as SceneState
import app.map.scene.StepWrapper
import app.place.PlaceProfileViewModel
import app.place.OpenRecommendationScreen
import app.place.ShowPopUpAction
import app.recommendation.RecommendationRequiredData
import app.recommendation.RecommendationsResult
import app.recommendation.RecommendState
import app.rating.ui.NewPlacesVettedDialogFragment
import app.rating.ui.RatingAction
import app.rating.ui.RatingClose
import app.rating.ui.RatingConfirm
import app.rating.ui.RatingDismiss
import app.billing.BillingRepository
import app.repository.ScreenVersion
import app.common.AppUtils
import app.map.style.SelectCategoriesFragment
import app.login.LoginFragment
import auth.signup.CreateAccountFragment
import auth.signup.CreateAccountFragment2
import onboarding.OnboardingEvent
import onboarding.OnboardingV3Fragment
import onboarding.OnboardingV3MapPreviewFragment
import onboarding.OpenCategory
import onboarding.OpenLogin
import onboarding.OpenPricingPage
import onboarding.OpenSignup
import onboarding.SignUpData
import ui.sensitivity.AskSensitivityBlueFragment
import onboarding.PlayerState
import app.notifications.NotificationAction
import app.notifications.NotificationFragment
import app.notifications.OnNotificationClick
import app.notifications.OnNotificationDismiss
import app.notifications.Error

/**
 * Function object shared by several callbacks; [index] selects which one runs and
 * [captured] holds the value it closes over.
 */
class ActionLambda(
    val captured: Any?,
    val index: Int
) : Function1<Any?, Any?> {
    /**
     * The return type depends on the branch: copied state objects for the reducers, a Boolean for
     * the location match, and Unit for the branches that only act on UI, view models or error
     * reporting.
     */
    override fun invoke(obj: Any?): Any? {
        // index picks the branch, and each branch casts both obj and captured to its own types, so
        // a mismatched pair throws ClassCastException. Any index without a branch falls through to
        // the RecommendationsResult branch.
        return when (this.index) {
            // The sign-up route from GetStartedFragment goes to CreateAccountFragment only for
            // ScreenVersion.A. Every other version goes to CreateAccountFragment2, and both get
            // the same bundle with the screen stack under "OBJECT".
            0 -> {
                val it = obj as StartSignupRoute
                val thisRef = this.captured as GetStartedFragment
                val screenStack = it.screenStack
                val destinationFragment = when (it.screenVersion) {
                    ScreenVersion.A -> CreateAccountFragment().apply {
                        arguments = bundleOf(
                            Pair("OBJECT", screenStack)
                        )
                    }
                    else -> CreateAccountFragment2().apply {
                        arguments = bundleOf(
                            Pair("OBJECT", screenStack)
                        )
                    }
                }
                // The built fragment and the captured fragment's parentFragmentManager are handed
                // to activityFragment.navigate, so navigation happens against the parent's manager
                // rather than the fragment's own child manager.
                thisRef.activityFragment.navigate(
                    destinationFragment,
                    thisRef.parentFragmentManager
                )
                Unit
            }
            // Glide's into starts the load and binds the captured ImageView as its target.
            2 -> {
                val it2 = obj as RequestBuilder<*>
                val thisRef = this.captured as ImageView
                it2.into(thisRef)
                Unit
            }
            3 -> {
                // The argument is ignored here, and a null captured function makes this branch a
                // no-op.
                val thisRef = this.captured as Function0<*>?
                thisRef?.invoke()
                Unit
            }
            5 -> {
                val it2 = obj as NotificationAction
                val thisRef = this.captured as NotificationFragment
                // A click navigates only when the notification, its target and the fragment built
                // from that target are all non-null. If any is missing, the click does nothing. A
                // dismiss closes the captured fragment, and an Error shows its error.
                when (it2) {
                    is OnNotificationClick -> {
                        val notification = it2.item.notificationCenter.notification
                        val notificationTarget = notification?.target
                        if (notificationTarget != null) {
                            // The notification target is turned into a ScreenStack, and that stack
                            // decides the destination fragment. A null result skips navigation.
                            val destinationFragment = ScreenStack.fromNc(notificationTarget).fragmentFromNc()
                            if (destinationFragment != null) {
                                thisRef.activityFragment.navigate(
                                    destinationFragment,
                                    thisRef.parentFragmentManager
                                )
                            }
                        }
                    }
                    is OnNotificationDismiss -> {
                        thisRef.close()
                    }
                    else -> {
                        // Exhaustiveness is checked at runtime: any NotificationAction other than
                        // a click, a dismiss or an Error throws NoWhenBranchMatchedException.
                        if (it2 !is Error) throw NoWhenBranchMatchedException()
                        thisRef.showError(it2.error)
                    }
                }
                Unit
            }
            7 -> {
                val state = obj as SceneState
                // The captured wrapper is passed as the first positional argument of copy, so it
                // lands in whichever property SceneState declares first.
                val stepWrapper = this.captured as StepWrapper
                return state.copy(stepWrapper)
            }
            9 -> {
                // Every onboarding event here ends in exactly one navigate call. OpenCategory and
                // OpenLogin pass both the screen stack and the sign-up data, while OpenSignup
                // passes only the screen stack.
                val onboardingEvent = obj as OnboardingEvent
                val thisRef = this.captured as OnboardingV3Fragment
                val destinationFragment = when (onboardingEvent) {
                    is OpenCategory -> {
                        val screenStack = onboardingEvent.screenStack
                        SelectCategoriesFragment().apply {
                            arguments = bundleOf(
                                Pair("OBJECT", screenStack),
                                Pair("SIGNUP_DATA", onboardingEvent.signUpData)
                            )
                        }
                    }
                    is OpenLogin -> {
                        val screenStack2 = onboardingEvent.screenStack
                        LoginFragment().apply {
                            arguments = bundleOf(
                                Pair("OBJECT", screenStack2),
                                Pair("SIGNUP_DATA", onboardingEvent.signUpData)
                            )
                        }
                    }
                    is OpenSignup -> {
                        val screenStack3 = onboardingEvent.screenStack
                        // As in branch 0, ScreenVersion.A selects CreateAccountFragment and any
                        // other version selects CreateAccountFragment2.
                        when (onboardingEvent.screenVersion) {
                            ScreenVersion.A -> CreateAccountFragment().apply {
                                arguments = bundleOf(
                                    Pair("OBJECT", screenStack3)
                                )
                            }
                            else -> CreateAccountFragment2().apply {
                                arguments = bundleOf(
                                    Pair("OBJECT", screenStack3)
                                )
                            }
                        }
                    }
                    else -> {
                        // Any other event, including OpenPricingPage, restarts at
                        // GetStartedFragment with a new empty ScreenStack and default SignUpData,
                        // discarding whatever the event carried.
                        val destinationFragment3 = ScreenStack()
                        val signUpData = SignUpData()
                        GetStartedFragment().apply {
                            arguments = bundleOf(
                                Pair("OBJECT", destinationFragment3),
                                Pair("SIGNUP_DATA", signUpData)
                            )
                        }
                    }
                }
                thisRef.activityFragment.navigate(
                    destinationFragment,
                    thisRef.parentFragmentManager
                )
                Unit
            }
            10 -> {
                // These are the same onboarding events as branch 9, but each destination is shown
                // through OnboardingV3MapPreviewFragment.showDialog instead of navigate. Pricing
                // is handled here, and an event of none of the four kinds throws.
                val onboardingEvent3 = obj as OnboardingEvent
                val thisRef = this.captured as OnboardingV3MapPreviewFragment
                if (onboardingEvent3 is OpenCategory) {
                    val screenStack4 = onboardingEvent3.screenStack
                    val destinationFragment = SelectCategoriesFragment().apply {
                        arguments = bundleOf(
                            Pair("OBJECT", screenStack4),
                            Pair("SIGNUP_DATA", onboardingEvent3.signUpData)
                        )
                    }
                    OnboardingV3MapPreviewFragment.showDialog(thisRef, destinationFragment)
                } else if (onboardingEvent3 is OpenLogin) {
                    val screenStack5 = onboardingEvent3.screenStack
                    val destinationFragment = LoginFragment().apply {
                        arguments = bundleOf(
                            Pair("OBJECT", screenStack5),
                            Pair("SIGNUP_DATA", onboardingEvent3.signUpData)
                        )
                    }
                    OnboardingV3MapPreviewFragment.showDialog(thisRef, destinationFragment)
                } else if (onboardingEvent3 is OpenPricingPage) {
                    val onboardingSensitivityParam = onboardingEvent3.sensitivityParams
                    // When sensitivity params are present, AskSensitivityBlueFragment receives
                    // them under "OBJECT". Otherwise AppUtils.newPricingFragment builds the
                    // pricing screen from the event's screen variation and map id, with true as
                    // its third argument.
                    val destinationFragment = if (onboardingSensitivityParam != null) {
                        AskSensitivityBlueFragment().apply {
                            arguments = bundleOf(
                                Pair("OBJECT", onboardingSensitivityParam)
                            )
                        }
                    } else {
                        AppUtils.newPricingFragment(onboardingEvent3.screenVariation, onboardingEvent3.mapId, true)
                    }
                    OnboardingV3MapPreviewFragment.showDialog(thisRef, destinationFragment)
                } else {
                    // This check makes the chain exhaustive at runtime: only OpenSignup can reach
                    // the code below.
                    if (onboardingEvent3 !is OpenSignup) throw NoWhenBranchMatchedException()
                    val screenStack6 = onboardingEvent3.screenStack
                    when (onboardingEvent3.screenVersion) {
                        ScreenVersion.A -> {
                            val destinationFragment = CreateAccountFragment().apply {
                                arguments = bundleOf(
                                    Pair("OBJECT", screenStack6)
                                )
                            }
                            OnboardingV3MapPreviewFragment.showDialog(thisRef, destinationFragment)
                        }
                        else -> {
                            val destinationFragment = CreateAccountFragment2().apply {
                                arguments = bundleOf(
                                    Pair("OBJECT", screenStack6)
                                )
                            }
                            OnboardingV3MapPreviewFragment.showDialog(thisRef, destinationFragment)
                        }
                    }
                }
                Unit
            }
            11 -> {
                // Branches 11 and 12 are PlayerState reducers that each replace one field with the
                // captured value and keep every other field.
                val state2 = obj as PlayerState
                val welcomePreview = this.captured as WelcomePreview
                return state2.copy(welcomePreview = welcomePreview)
            }
            12 -> {
                val state2 = obj as PlayerState
                val version = this.captured as ScreenVersion
                return state2.copy(screenVersion = version)
            }
            13 -> {
                // The input is nullable. When the required data is null, the view model receives a
                // ShowPopUpAction with the generic error string instead of opening the
                // recommendation screen.
                val state = obj as RecommendationRequiredData?
                val thisRef = this.captured as PlaceProfileViewModel
                val action = if (state != null) OpenRecommendationScreen(state) else ShowPopUpAction(R.string.error_generic)
                // The chosen action is posted to navigationEvents, where the view model's
                // observers pick it up.
                thisRef.navigationEvents.postValue(action)
                Unit
            }
            18 -> {
                // The RevenueCat error's message becomes the text of a new AppError.PaymentError.
                // The cast to ErrorManagerImpl throws ClassCastException if the repository holds
                // any other ErrorManager implementation.
                val purchasesError = obj as PurchasesError
                val billingRepository = this.captured as BillingRepository
                val errorManager = billingRepository.errorManager
                val kClass = AppError.PaymentError::class
                val paymentError = (errorManager as ErrorManagerImpl).createError(kClass, purchasesError.message)
                // The created error is reported through the same errorManager that built it.
                ErrorMapper.reportError(errorManager, paymentError)
                Unit
            }
            21 -> {
                // A null captured SafetyCallbackParams sets title, description and hint all to
                // null in the copied feedback state, rather than keeping their old values.
                val state4 = obj as FeedbackState
                val thisRef = this.captured as SafetyCallbackParams?
                return state4.copy(title = thisRef?.title, description = thisRef?.description, hint = thisRef?.hint)
            }
            23 -> {
                // This predicate is true only when the string equals the captured card's
                // locationId() under Kotlin ==, which compares by equals and handles a null
                // locationId without throwing.
                val locationId = obj as String
                return (locationId == (this.captured as MapPinCard).locationId())
            }
            24 -> {
                // The incoming state is only type-checked and otherwise ignored. The result is
                // always a new State whose menu holds just one item: id 17, with the report label
                // in red.
                obj as State
                val items = ArrayList<MenuItem>()
                items.add(MenuItem(17, R.drawable.ic_more, R.string.dialog_post_report, R.color.red))
                return State(items)
            }
            25 -> {
                // Close and dismiss only dismiss the dialog. Confirm also sets the
                // "RATINGS_DIALOG_RESULT" fragment result with "BOOLEAN" true, so a listener on
                // the parent manager sees confirmation only. A null dialog makes dismiss a no-op.
                val ratingAction = obj as RatingAction
                val thisRef = this.captured as NewPlacesVettedDialogFragment
                // RatingClose is matched by type, while RatingDismiss and RatingConfirm are
                // compared by equality. Any other RatingAction throws
                // NoWhenBranchMatchedException.
                if (ratingAction is RatingClose) {
                    thisRef.dialog?.dismiss()
                } else if (ratingAction == RatingDismiss) {
                    thisRef.dialog?.dismiss()
                } else {
                    if (ratingAction != RatingConfirm) throw NoWhenBranchMatchedException()
                    thisRef.dialog?.dismiss()
                    thisRef.parentFragmentManager.setFragmentResult("RATINGS_DIALOG_RESULT", bundleOf(Pair("BOOLEAN", true)))
                }
                Unit
            }
            27 -> {
                val state5 = obj as RecommendState
                val requiredData = this.captured as RecommendationRequiredData
                // A null place name is stored as an empty string, so the copied RecommendState
                // never carries null here. For example, placeName null gives "".
                val placeName = requiredData.placeName
                return state5.copy(placeName = placeName ?: "")
            }
            else -> {
                // The default branch replaces the result of the RecommendState with the captured
                // RecommendationsResult and leaves the other fields unchanged.
                val recommend5 = obj as RecommendState
                val thisRef = this.captured as RecommendationsResult
                return recommend5.copy(result = thisRef)
            }
        }
    }
}
