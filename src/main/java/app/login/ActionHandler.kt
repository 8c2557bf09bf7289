/*
 * Turns callback values into login-screen work, with the case picked by the integer
 * ownerOfActions. Case 0 sends a Facebook token string to the view model, and case 1 sends a
 * FacebookException. Case 2 launches StartEffectCoroutine in the view model's scope and returns a
 * StopEffectResult. Case 3 routes a NavigationEvent to fragment replacement, activity start,
 * helper screens or a login coroutine. Any other case sends an Exception. Case 3 creates handlers
 * with cases 0 and 1 itself, to use as the success and error callbacks for email login.
 */
package app.login

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.interop.SharedHelpers
import app.map.style.SelectCategoriesFragment
import app.sheet2.FragmentTransactions
import bundles.BundleUtils
import com.facebook.FacebookException
import kotlinx.coroutines.launch

/**
 * Each call reads the owner's viewModel, fragmentTransactions and managers when it runs. Because
 * of this, the branches that call requireContext need the fragment to be attached, or they throw.
 */
public class ActionHandler(public val owner: LoginFragment, public val ownerOfActions: Int) : Function1<Any?, Any?> {
    public override fun invoke(value: Any?): Any? {
        when (this.ownerOfActions) {
            0 -> {
                // The value must be a String; any other type throws ClassCastException.
                this.owner.viewModel.handleEvent(FacebookTokenObtained(value as String))
                return Unit
            }

            1 -> {
                this.owner.viewModel.handleEvent(OnErrorTriggered(value as FacebookException))
                return Unit
            }

            2 -> {
                // Runs when the lifecycle starts; the returned result handles the stop
                val loginViewModel: LoginViewModel = this.owner.viewModel
                loginViewModel.viewModelScope.launch(block = StartEffectCoroutine(loginViewModel, null))
                return StopEffectResult()
            }

            3 -> {
                // The branches are tested in order with is checks. A NavigationEvent whose type
                // matches none of them does nothing and returns Unit.
                val action: NavigationEvent = value as NavigationEvent
                if (action is GoBack) {
                    this.owner.goBack()
                } else if (action is OpenEmailLogin) {
                    val fragment = LoginWithEmailFragment()
                    fragment.arguments = BundleUtils.bundleOf(Pair("OBJECT", (action as OpenEmailLogin).screenStack), Pair("SIGNUP_DATA", (action as OpenEmailLogin).signUpData))
                    FragmentTransactions.replaceFragmentWithDefaults(this.owner.fragmentTransactions, fragment, this.owner.parentFragmentManager, null, false, 12)
                } else if (action is OpenHomeScreen) {
                    val screenStack = (action as OpenHomeScreen).screenStack
                    // finishAffinity closes this activity and the ones below it in the same task
                    // before the main activity starts, so going back does not return to login.
                    this.owner.activity?.finishAffinity()
                    AppUtils.startMainActivity(this.owner.requireContext(), screenStack)
                } else if (action is OpenPrivacyPolicy) {
                    SharedHelpers.openPrivacyPolicy(this.owner.requireContext())
                } else if (action is OpenSelectCategories) {
                    val fragment = SelectCategoriesFragment()
                    fragment.arguments = BundleUtils.bundleOf(Pair("OBJECT", (action as OpenSelectCategories).screenStack), Pair("SIGNUP_DATA", (action as OpenSelectCategories).signUpData))
                    FragmentTransactions.replaceFragmentWithDefaults(this.owner.fragmentTransactions, fragment, this.owner.parentFragmentManager, null, false, 12)
                } else if (action is OpenEula) {
                    SharedHelpers.openEula(this.owner.requireContext())
                } else if (action is LogInWithEmail) {
                    // The new handlers with cases 0 and 1 send the token or the FacebookException
                    // from email login back into this fragment's view model.
                    this.owner.atlyLoginManager.logInWithEmail(this.owner, ActionHandler(this.owner, 0), ActionHandler(this.owner, 1))
                } else if (action is AttemptLogin) {
                    val fragment = this.owner
                    fragment.lifecycleScope.launch(block = LoginAttemptCoroutine(fragment, null))
                }
                return Unit
            }

            else -> {
                // This branch runs for any ownerOfActions other than 0 to 3, and the value must be
                // an Exception.
                this.owner.viewModel.handleEvent(OnErrorTriggered(value as Exception))
                return Unit
            }
        }
    }
}
