/*
 * Drives a six-digit phone verification screen. At creation it reads the country code and number
 * from saved state, then requests and checks an SMS code through the repository's API. Each
 * network call goes through callSafely on the repository dispatcher, and its ResultWrapper becomes
 * either an Error action or, for verification, a VerificationSuccess action sent after the user is
 * marked verified. The UI writes entered digits into codeDigits, and optionally code, before
 * calling verifyCode. Analytics events run on the tracker's own dispatcher inside launched
 * coroutines, so callers never wait on them.
 */
package app.verification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.MapEventTracker
import app.repository.RepositoryDependencies
import app.sheet2.StateViewModel
import app.util.ArrayUtils
import com.steps.app.steps.v3.data.model.request.SendConfirmCodeBody
import com.steps.app.steps.v3.data.model.request.VerifyPhoneNumberBody
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.UserRepository
import java.util.concurrent.TimeUnit

private const val SECRET_STRING = "YOUR_APP_SECRET"

class VerificationViewModel(
    savedStateHandle: SavedStateHandle,
    private val events: MapEventTracker,
    private val confirmCodeRepository: RepositoryDependencies,
    private val userRepository: UserRepository,
) : StateViewModel<VerificationState, Event>(
    VerificationState(
        confirmCode = null,
        showError = false,
        showLoading = false,
        resendCodeTimer = null
    )
) {

    /**
     * Filled once in init from saved state; a missing key yields an empty string rather than null.
     */
    private val countryCode: String
    private val phoneNumber: String
    /**
     * Built in init with a one-second interval and a thirty-second span; verifyCode cancels it
     * once the input is complete.
     */
    private val resendTimer: CountdownTimer
    /**
     * Each digit starts as an empty string, and verifyCode treats any blank digit as incomplete
     * input.
     */
    var codeDigits: CodeDigits
    /**
     * Passed as smsMessage during verification, and may still be null if nothing set it.
     */
    var code: String? = null

    fun logResendCode() {
        viewModelScope.launch {
            withContext(events.dispatcher) {
                events.logResendCode()
            }
        }
    }

    fun sendConfirmCode() {
        viewModelScope.launch {
            val body = SendConfirmCodeBody(
                clientSecret = SECRET_STRING,
                countryCode = countryCode,
                phoneNumber = phoneNumber
            )
            val sendConfirmCode = confirmCodeRepository.safeApiCall.callSafely(confirmCodeRepository.dispatcher) {
                confirmCodeRepository.stepsApi.sendPhoneVerificationCode(body)
            }
            // Loading is cleared whatever the result; a GenericError reaches the UI as an Error
            // action, and success changes nothing further.
            updateState { copy(showLoading = false) }
            when (sendConfirmCode) {
                is ResultWrapper.GenericError -> {
                    sendAction(Error(sendConfirmCode.error))
                }
                is ResultWrapper.Success -> {

                }
            }
        }
    }

    fun verifyCode() {
        viewModelScope.launch {
            withContext(events.dispatcher) {
                events.logEnterPhoneCompleted()
            }
        }
        // The resend timer stops once every digit has been entered
        listOf(
            codeDigits.digit1,
            codeDigits.digit2,
            codeDigits.digit3,
            codeDigits.digit4,
            codeDigits.digit5,
            codeDigits.digit6
        ).any { it.isBlank() }
            .let { errorCode ->

                updateState {
                    // showError is true exactly when some digit is blank, so a complete code also
                    // clears an earlier error.
                    copy(showError = errorCode)
                }
                // Returning here skips both the timer cancel and the network request.
                if (errorCode) return
                resendTimer.cancel()
            }


        val confirmCodeString = code
        // Joins the digits in order, so "1","2","3","4","5","6" becomes "123456".
        val encryptedCodeDigit = codeDigits.digit1 + codeDigits.digit2 + codeDigits.digit3 + codeDigits.digit4 +
            codeDigits.digit5 + codeDigits.digit6

        // Set before the request is launched and cleared after it returns, whatever the outcome.
        updateState { copy(showLoading = true) }
        viewModelScope.launch {
            val body = VerifyPhoneNumberBody(
                clientSecret = SECRET_STRING,
                countryCode = countryCode,
                phoneNumber = phoneNumber,
                smsMessage = confirmCodeString,
                code = encryptedCodeDigit
            )
            val verifyPhoneNumber = confirmCodeRepository.safeApiCall.callSafely(confirmCodeRepository.dispatcher) {
                confirmCodeRepository.stepsApi.verifyPhoneNumber(body)
            }

            updateState {
                copy(showLoading = false)
            }
            when (verifyPhoneNumber) {
                is ResultWrapper.GenericError -> {
                    sendAction(Error(verifyPhoneNumber.error))

                }
                is ResultWrapper.Success -> {
                    // Runs before the success action is sent, so the flag is already set when the
                    // UI reacts.
                    userRepository.markNumberVerified()
                    sendAction(VerificationSuccess)

                }
            }
        }

    }


    init {
        // The arguments convert to a 1000 ms tick interval and a 30000 ms total span.
        resendTimer = CountdownTimer(
            viewModel = this,
            countDownInterval = TimeUnit.SECONDS.toMillis(1),
            millisInFuture = TimeUnit.SECONDS.toMillis(30)
        )

        codeDigits = CodeDigits("", "", "", "", "", "")
        // Both keys are read into fields here, before the removal call below touches the handle.
        countryCode = savedStateHandle.get<String>("COUNTRY_CODE").orEmpty()
        phoneNumber = savedStateHandle.get<String>("NUMBER_W_O_COUNTRY_CODE").orEmpty()

        viewModelScope.launch {
            withContext(events.dispatcher) {
                events.logEnterTextCodeShowed()
            }
        }

        // Runs last, so the values it is given are already held in countryCode and phoneNumber
        // whatever it does.
        ArrayUtils.removeKeys(savedStateHandle, "COUNTRY_CODE", "NUMBER_W_O_COUNTRY_CODE")
    }
}
