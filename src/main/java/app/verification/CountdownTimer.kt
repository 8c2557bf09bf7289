package app.verification

import android.os.CountDownTimer

/** Counts down to when a new code may be asked for, showing the seconds left in the screen state. */
class CountdownTimer(
    private val viewModel: VerificationViewModel,
    countDownInterval: Long,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        viewModel.updateState { copy(resendCodeTimer = (millisUntilFinished / 1000).toString()) }
    }

    override fun onFinish() {
        viewModel.updateState { copy(resendCodeTimer = null) }
    }
}
