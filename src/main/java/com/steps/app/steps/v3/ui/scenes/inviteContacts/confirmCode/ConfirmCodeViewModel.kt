/*
 * Drives entry of a six-part confirmation code. On creation it requests a code in the background
 * and keeps the result in lastCode, creates a 30-second resend countdown, and fills codeInput with
 * six empty parts. verifyCode checks the parts, cancels the countdown, joins the parts and sends
 * them with the number, country code and lastCode. It then reports success through verifyEvent or
 * failure through errorState.
 */
package com.steps.app.steps.v3.ui.scenes.inviteContacts.confirmCode

import androidx.lifecycle.f0_2
import androidx.lifecycle.viewModelScope
import app.sheet2.BaseViewModel
import code.CodeInput
import code.ResendTimer
import events.InviteEvents
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.EventLiveData
import repository.ConfirmCodeRepository
import repository.UserRepository

class ConfirmCodeViewModel(
    val events: InviteEvents,
    val confirmCodeRepository: ConfirmCodeRepository,
    val userRepository: UserRepository
) : BaseViewModel() {
    val loadingState = f0_2<Boolean>()
    val resendEvent = EventLiveData<Unit>()
    val errorState = f0_2<Boolean>()
    val timerState = f0_2<Long>()
    val codeState = f0_2<String>()

    /**
     * Filled asynchronously by init; verifyCode reads it as it is, so it is still null if
     * verification runs before the request returns.
     */
    var lastCode: String? = null

    val resendTimer: ResendTimer
    lateinit var codeInput: CodeInput

    val verifyEvent = EventLiveData<Unit>()
    val verifyingState = f0_2<Boolean>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            lastCode = confirmCodeRepository.requestCode()
        }

        // 30-second countdown that ticks once per second
        val unit = TimeUnit.SECONDS
        resendTimer = ResendTimer(this, unit.toMillis(30L), unit.toMillis(1L))
        codeInput = CodeInput("", "", "", "", "", "")
    }

    fun verifyCode(number: String, countryCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.i(true)
        }

        val (code1, code2, code3, code4, code5, code6) = codeInput

        // A blank digit marks an error, and the request below is then not sent.
        val error = listOf(code1, code2, code3, code4, code5, code6)
            .any { it.isBlank() }

        errorState.k(error)
        if (error) return

        if (!error) {
            resendTimer.cancel()
        }

        val requestCode = lastCode
        // For example, parts "1", "2", "3", "4", "5", "6" join to "123456".
        val code = code1 + code2 + code3 + code4 + code5 + code6
        verifyingState.k(true)

        viewModelScope.launch(Dispatchers.IO) {
            val confirmed = confirmCodeRepository.confirmCode(countryCode, number, requestCode, code)
            verifyingState.i(false)
            if (confirmed) verifyEvent.i(Unit) else errorState.i(true)
        }
    }
}
