package app.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.balloon.BalloonLambda
import app.sheet2.ScreenName
import app.util5.ComposableLambda
import kotlinx.coroutines.flow.Flow

@ScreenName(name = "ForgotPasswordFragment")
class ForgotPasswordFragment : MapFragment() {
    /**
     * Resolved on first access, which is when the composed layout first reads it.
     */
    private val viewModel: ForgotPasswordViewModel by lazy(BalloonLambda(6))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(::init)

    private fun init() = ComposableLambda {
        ForgotPasswordLayout(
            viewModel::onEvent,
            viewModel.stateFlow as Flow<ForgotPasswordState>
        )
    }
}
