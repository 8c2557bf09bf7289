/*
 * The screen collects a six-character confirmation code. When the view is created, it starts the
 * SMS retriever and registers a receiver for one action. It wires the back, skip and continue
 * buttons and attaches one DigitTextWatcher per box, each of which moves focus and copies the text
 * into the view model's codeDigits. It then observes events and state, starts the resend timer and
 * dispatches SendConfirmationCode. onDestroyView unregisters the same receiver.
 */
package app.verification

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.binding.ConfirmCodeBinding
import app.error.logError
import app.net.ConnectivityReceiver
import app.sheet2.ScreenName
import app.ui.util.setOnDebouncedClickListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.steps.app.steps.R
import media.codec.SmsReceiverRegistry

@ScreenName(name = "ConfirmCodeFragment")
class ConfirmCodeFragment : BaseFragment<ConfirmCodeBinding>() {

    val viewModel: ConfirmCodeViewModel by viewModels()

    /**
     * Built through ConfirmCodeClickAction kind 3, so the value is an SmsReceiverRegistry. It is
     * created the first time onViewCreated uses it and is cast back at each use.
     */
    private val broadcastManager by lazy(ConfirmCodeClickAction(this, 3))

    /**
     * One instance is kept for the fragment's life, so the receiver unregistered in onDestroyView
     * is the one registered in onViewCreated.
     */
    private val smsReceiver = ConnectivityReceiver(this, 4)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ConfirmCodeBinding =
        ConfirmCodeBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception from unregistering is logged instead of thrown, so view teardown still
        // completes.
        try {
            (broadcastManager as SmsReceiverRegistry).unregister(smsReceiver)
        } catch (e: Exception) {
            logger().logError(e)
        }
    }

    private fun handleAction(action: ConfirmCodeViewModel.Action) {
    }

    private fun handleState(state: ConfirmCodeViewModel.State) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val smsRetrieverClient = SmsRetriever.getClient(requireActivity())
        smsRetrieverClient.startSmsRetriever()
        val filter = IntentFilter().apply {
            // The receiver gets only broadcasts that carry this action string.
            addAction("ACTION_SEND_SMS")
        }
        (broadcastManager as SmsReceiverRegistry).register(smsReceiver, filter)

        binding.ivBack.setOnDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.d()
        }

        binding.tvNotRightNow.setOnDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.d()
        }

        binding.btnContinue.setOnDebouncedClickListener {
            viewModel.verifyCode()
        }

        // A missing phone argument becomes an empty string, so the message shows no number instead
        // of failing. requireArguments still throws if there is no arguments bundle at all.
        val phone = requireArguments().getString("PHONE_NUMBER").orEmpty()
        binding.tvMessage.text = getString(R.string.you_will_receive_6_digit_number_to_xxxxxxxxxx, phone)

        // The second argument picks which box the watcher serves and which neighbours it moves
        // focus to.
        binding.etCodeFirst.addTextChangedListener(DigitTextWatcher(this, 0))

        binding.etCodeSecond.addTextChangedListener(DigitTextWatcher(this, 1))

        binding.etCodeThird.addTextChangedListener(DigitTextWatcher(this, 2))

        binding.etCodeFourth.addTextChangedListener(DigitTextWatcher(this, 3))

        binding.etCodeFifth.addTextChangedListener(DigitTextWatcher(this, 4))

        binding.etCodeSix.addTextChangedListener(DigitTextWatcher(this, 5))

        // Request initial focus on first character field
        binding.etCodeFirst.requestFocus()

        viewModel.events.asLiveData().observe(viewLifecycleOwner, this::handleAction)
        viewModel.state.asLiveData().observe(viewLifecycleOwner, this::handleState)

        // The timer starts first, so the resend countdown runs while the first code is being
        // requested.
        viewModel.resendTimer.start()
        viewModel.dispatch(ConfirmCodeViewModel.Action.SendConfirmationCode)
    }

    companion object {
        /**
         * Throws if binding is null, so watcher callbacks that arrive without a view fail loudly.
         */
        fun requireBinding(fragment: ConfirmCodeFragment): ConfirmCodeBinding =
            requireNotNull(fragment.binding)
    }
}
