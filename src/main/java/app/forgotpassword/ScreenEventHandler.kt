/*
 * Routes each value from a flow to one screen or view model, with the integer kind, fixed at
 * construction, choosing the branch and the type that target is cast to. Navigation, sign-up,
 * map-creation and feedback values mostly close a fragment, set a fragment result or navigate.
 * Other kinds forward the value into a LiveDataScope, raise a name-required flag, or load a map or
 * place through the suspend helpers handleMap and handlePlace. A kind with no branch ignores the
 * value, while an unexpected value in kinds 1, 2, 5 or 7 throws NoWhenBranchMatchedException.
 */
package app.forgotpassword

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LiveDataScope
import app.common.AppUtils
import app.feedback.Dismiss
import app.feedback.FeedbackEvent
import app.feedback.SafetyCallbackFragment
import app.feedback.Submit
import app.getstarted.ActionLambda
import app.interop.SharedHelpers as PermissionChecker
import app.mainscreen.MainViewModel
import app.map.scene.StepViewModel
import app.map.scene.StepWrapper
import app.map2.MapViewModel
import app.map2.MapWithPayment
import app.onboarding.Back
import app.onboarding.NavigationEffect
import app.onboarding.OpenHomeScreen
import app.onboarding.PickImage
import app.onboarding.UploadImage
import app.repository.UserRepositoryImpl
import app.sheet2.BaseFragment
import auth.signup.AvatarUploadObserver as ResultHandler
import auth.signup.BackEvent
import auth.signup.ChangeUserAvatarFragment
import auth.signup.EnterNameFragment
import auth.signup.NextEvent
import auth.signup.ResultListener
import auth.signup.SignUpEvent
import app.ui.base.CreateMapCancelled
import app.ui.base.CreateMapError
import app.ui.base.CreateMapFragment
import app.ui.base.CreateMapResult
import app.ui.base.MapCreated
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.model.user.User
import kotlinx.coroutines.flow.FlowCollector
import kotlin.NoWhenBranchMatchedException

// One collector for many screens: [kind] selects the handler, [target] is the screen or view model it acts on.
class ScreenEventHandler(val target: Any, val kind: Int) : FlowCollector<Any?> {

    /**
     * Kind 18: the map is always loaded with its payment data, but the result is posted to
     * mapState and the map applied only when its content is not empty; for an empty map the loaded
     * result is dropped.
     */
    suspend fun handleMap(map: StMap) {
        val viewModel = target as MapViewModel
        val result = viewModel.loadMapWithPayment(map, null) as MapWithPayment
        if (!map.contentIsEmpty()) {
            viewModel.mapState.post(result)
            viewModel.applyMap(map, true)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 1: navigation effects of the avatar screen, with Back closing it.
            1 -> {
                val effect = value as NavigationEffect
                val fragment = target as ChangeUserAvatarFragment
                if (effect is Back) {
                    fragment.close()
                } else if (effect == PickImage) {
                    val context = fragment.requireContext()
                    // READ_MEDIA_IMAGES is checked on Tiramisu (API 33) or later and
                    // READ_EXTERNAL_STORAGE before it; with permission held the edit screen opens
                    // at once, otherwise a permission request is made with a ResultListener bound
                    // to this fragment.
                    if (PermissionChecker.hasPermission(
                            context,
                            if (fragment.permissionPrompt.versionUtils.isAtLeastTiramisu()) "android.permission.READ_MEDIA_IMAGES"
                            else "android.permission.READ_EXTERNAL_STORAGE"
                        )
                    ) {
                        fragment.showEditUserScreen()
                    } else {
                        fragment.permissionPrompt.requestPermission(fragment, ResultListener(fragment, 0))
                    }
                } else if (effect is OpenHomeScreen) {
                    val screenStack = effect.screenStack
                    val context = fragment.requireContext()
                    AppUtils.openMainActivity(context, screenStack)
                    // finishAffinity finishes this activity and those below it in the task with
                    // the same affinity, so the main activity just opened is not stacked above
                    // this flow.
                    fragment.requireActivity().finishAffinity()
                } else {
                    // Only UploadImage may remain at this point, which keeps the chain exhaustive
                    // over the effects it handles.
                    if (effect !is UploadImage) {
                        throw NoWhenBranchMatchedException()
                    }
                    val request = effect.workerRequest
                    val id = request.id
                    val fromSignUp = effect.avatarWasChanged
                    // Work is observed by the upload request's id, with two ResultHandler
                    // instances that share the avatarWasChanged flag and differ only in their last
                    // argument.
                    AppUtils.observeWork(
                        fragment,
                        id,
                        ResultHandler(fragment, fromSignUp, 0),
                        ResultHandler(fragment, fromSignUp, 1)
                    )
                }
            }
            // Kind 2: events of the name entry screen, with BackEvent closing it.
            2 -> {
                val event = value as SignUpEvent
                val fragment = target as EnterNameFragment
                if (event == BackEvent) {
                    fragment.close()
                } else {
                    if (event !is NextEvent) {
                        throw NoWhenBranchMatchedException()
                    }
                    val enterNameHost = fragment.navigator
                    // Without a navigator the fragment replaces itself with a new avatar screen
                    // through the activity's transactions, passing the sign-up source under
                    // SIGN_UP_SOURCE; with one, the host is told the name was entered and no
                    // fragment is created here.
                    if (enterNameHost == null) {
                        val transactions = fragment.activityFragment
                        val source = event.signUpSource
                        val avatarFragment = ChangeUserAvatarFragment()
                        avatarFragment.arguments = bundleOf("SIGN_UP_SOURCE" to source)
                        val parentFragmentManager = fragment.parentFragmentManager
                        transactions.replaceFragment(avatarFragment, parentFragmentManager)
                    } else {
                        enterNameHost.function.onNameEntered()
                    }
                }
            }
            // Kind 3 delegates to handlePlace.
            3 -> handlePlace(value as Place)
            // Kind 5: map-creation results; cancelling closes the screen, a created map is
            // returned before closing, and an error keeps the screen open to show it.
            5 -> {
                val result = value as CreateMapResult
                val fragment: BaseFragment = target as CreateMapFragment
                if (result == CreateMapCancelled) {
                    fragment.close()
                } else if (result is MapCreated) {
                    // The result is set before close so a listener on NEW_MAP_KEY receives the new
                    // map under OBJECT.
                    fragment.setFragmentResult("NEW_MAP_KEY", bundleOf("OBJECT" to result.map))
                    fragment.close()
                } else {
                    if (result !is CreateMapError) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.showError(result.error)
                }
            }
            // Kind 7: feedback screen results; Dismiss closes without setting any result.
            7 -> {
                val event = value as FeedbackEvent
                val fragment: BaseFragment = target as SafetyCallbackFragment
                if (event is Dismiss) {
                    fragment.close()
                } else {
                    if (event !is Submit) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The worker's id is passed as text under SAFETY_CALLBACK_WORKER_ID_RESULT,
                    // set before closing so the SAFETY_CALLBACK_KEY listener gets it.
                    val workerId = event.work.id.toString()
                    fragment.setFragmentResult(
                        "SAFETY_CALLBACK_KEY",
                        bundleOf("SAFETY_CALLBACK_WORKER_ID_RESULT" to workerId)
                    )
                    fragment.close()
                }
            }
            // Kind 11 forwards every value unchanged into the target LiveDataScope, making the
            // flow the source of a liveData builder.
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (target as LiveDataScope<Any?>).emit(value)
            }
            17 -> {
                val user = value as User
                val viewModel = target as MainViewModel
                // Only an explicit false raises the flag; true or null leaves it untouched.
                if (user.nameSupplied == false) {
                    val nameRequired = viewModel.nameRequired
                    val current = nameRequired.currentValue()
                    // Posting is skipped when the flag is already true, so repeated users with no
                    // name don't notify observers again; a null or false current value still
                    // posts.
                    if (current != true) {
                        nameRequired.post(true)
                    }
                }
            }
            // Kind 18 delegates to handleMap.
            18 -> handleMap(value as StMap)
        }
    }

    /**
     * Pairs the place with its pin card and the user loaded from the local database, then updates
     * the step view model with an ActionLambda wrapping them; the view model's userRepository must
     * be a UserRepositoryImpl.
     */
    suspend fun handlePlace(place: Place) {
        val userRepository = (target as StepViewModel).userRepository
        val user = (userRepository as UserRepositoryImpl).loadUserFromDb() as User
        val wrapper = StepWrapper(place, place.toPinCard(), user)
        (target as StepViewModel).updateState(ActionLambda(wrapper, 7))
    }
}

/**
 * Reads the LiveData's current value, null until one is set.
 */
private fun <T> androidx.lifecycle.LiveData<T>.currentValue(): T? = value

/**
 * Uses postValue, so it can be called off the main thread, with the value delivered to observers
 * later on the main thread.
 */
private fun <T> androidx.lifecycle.MutableLiveData<T>.post(value: T) = postValue(value)
