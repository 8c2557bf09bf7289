package app.forgotpassword

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs resume work chosen by kind, resolving the lazy view model only when invoked. Kind 0
 * launches EmitLoginEventAction on a LoginViewModel. Any other kind launches the
 * ForgotPasswordViewModel's launchedEffect. Each returns its own result object.
 */
class ResumeEffectHandler(private val viewModelDelegate: Lazy<Any>, private val kind: Int) :
    (LifecycleResumeEffectScope) -> Any {
    override operator fun invoke(scope: LifecycleResumeEffectScope): Any {
        when (kind) {
            0 -> {
                // The kind must match the delegate's view model type, or this cast throws.
                val vm = viewModelDelegate.value as LoginViewModel
                vm.viewModelScope.launch {
                    app.forgotpassword.EmitLoginEventAction(vm).invoke()
                }
                return CreationKeys()
            }

            else -> {
                val vm = viewModelDelegate.value as ForgotPasswordViewModel
                vm.viewModelScope.launch {
                    vm.launchedEffect()
                }
                return ForgotPasswordResumeResult()
            }
        }
    }
}
