/*
 * Logging helpers that each launch one repository call in viewModelScope, so callers never wait
 * and the work is cancelled when the view model is cleared.
 */
package enterphone

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun EnterPhoneViewModel.sendCodeCoroutine() {
    viewModelScope.launch { repository.logEnterPhoneSendCode() }
}

fun EnterPhoneViewModel.notNowCoroutine() {
    viewModelScope.launch { repository.logEnterPhoneNotNow() }
}

fun EnterPhoneViewModel.screenShownCoroutine() {
    viewModelScope.launch { repository.logEnterPhoneShowed() }
}
