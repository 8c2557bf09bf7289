/*
 * Shows the welcome message settings form as a dialog. It inflates the layout and checks that
 * every required view is there, then observes the view model. State updates fill the text field,
 * the length counter and the save button, and each action closes the dialog. Listeners read the
 * binding, so they are attached only after the view exists. Save sends the form to the view model,
 * and cancel logs an event and closes at once.
 */
package app.ui.paywall

import app.binding.EditBinding
import app.ui.anim.SwitchingTextWatcher
import app.ui.util.setOnDebouncedClickListener
import app.ui.CheckedChangeDispatcher
import auth.signup.InjectableGenericFragment
import app.sheet2.ScreenName
import com.steps.app.steps.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import r4.ViewFinder
import reducers.StateReducer

@ScreenName(name = "WelcomeMessageSettingsDialog")
class WelcomeMessageSettingsDialog : InjectableGenericFragment<EditBinding>() {

    /**
     * viewModels() scopes this to the fragment, so it outlives configuration changes for as long
     * as the fragment lives.
     */
    val viewModel: WelcomeMessageSettingsViewModel by viewModels()

    /**
     * Looks up each required child in a fixed order. As each lookup succeeds, missingId moves on
     * to the next id. The first lookup that returns null leaves missingId on its own id, and the
     * exception then names it. Three children are only checked for presence, so the binding gets
     * the root plus five views.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EditBinding {
        val view = inflater.inflate(R.layout.mg_send_welcome, container, false)
        // Id of the first required child that could not be found.
        var missingId = 2131361943
        val btnSave = ViewFinder.findChildView(view, 2131361943) as Button?
        if (btnSave != null) {
            missingId = 2131361967
            val box = ViewFinder.findChildView(view, 2131361967) as AppCompatCheckBox?
            if (box != null) {
                missingId = 2131362147
                val etWelcomeMessage = ViewFinder.findChildView(view, 2131362147) as EditText?
                if (etWelcomeMessage != null) {
                    missingId = 2131362283
                    // This child is checked for presence only; it is not passed to EditBinding.
                    if (ViewFinder.findChildView(view, 2131362283) != null) {
                        missingId = 2131362855
                        val tvCancel = ViewFinder.findChildView(view, 2131362855) as TextView?
                        if (tvCancel != null) {
                            missingId = 2131362884
                            if ((ViewFinder.findChildView(view, 2131362884) as TextView?) != null) {
                                missingId = 2131363008
                                val textView = ViewFinder.findChildView(view, 2131363008) as TextView?
                                if (textView != null) {
                                    missingId = 2131363013
                                    if ((ViewFinder.findChildView(view, 2131363013) as TextView?) != null) {
                                        // Reached only when all eight lookups succeed. The root
                                        // must be a ConstraintLayout, or the cast throws.
                                        return EditBinding(
                                            view as ConstraintLayout,
                                            btnSave,
                                            box,
                                            etWelcomeMessage,
                                            tvCancel,
                                            textView,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Returns true, so a touch outside the dialog cancels it; onViewCreated applies this.
     */
    fun isTouchOutsideCancelable() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it is in place before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // State and action updates are forwarded to the dialog's handlers by reference.
        viewModel.state.asLiveData().observe(viewLifecycleOwner, ::handleState)
        // Both observers are tied to viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        viewModel.actions.asLiveData().observe(viewLifecycleOwner, ::handleAction)
        dialog?.setCanceledOnTouchOutside(isTouchOutsideCancelable())
        // This must come after view creation, because setUpListeners dereferences the binding with
        // !!.
        setUpListeners(requireDialog())
    }

    /**
     * Wires the text field, the checkbox and both buttons. WelcomeButtonAction kind 0 saves, and
     * kind 1 logs the cancel event and dismisses.
     */
    fun setUpListeners(dialog: Dialog) {
        with(binding!!) {
            etWelcomeMessage.addTextChangedListener(SwitchingTextWatcher(this@WelcomeMessageSettingsDialog, 10))
            box.setOnCheckedChangeListener(CheckedChangeDispatcher(this@WelcomeMessageSettingsDialog, 2))
            btnSave.setOnDebouncedClickListener(WelcomeButtonAction(this@WelcomeMessageSettingsDialog, 0))
            tvCancel.setOnDebouncedClickListener(WelcomeButtonAction(this@WelcomeMessageSettingsDialog, 1))
        }
    }

    /**
     * Passes the current text and checkbox value to the view model's updateState through a
     * StateReducer built with kind 6.
     */
    fun submitMessage() {
        with(viewModel) {
            updateState(
                StateReducer(
                    6,
                    this,
                    binding!!.etWelcomeMessage.text.toString(),
                    binding!!.box.isChecked,
                ),
            )
        }
    }

    private fun handleState(state: WelcomeMessageSettingsState) {
        // Updates that arrive without a binding are dropped.
        val binding = binding ?: return
        // The loaded settings fill the form once; after the first edit the form holds the message.
        if (state.message == null) state.settings?.let {
            binding.etWelcomeMessage.setText(it.message)
            // A null sendAutomatically leaves the box unchecked.
            binding.box.isChecked = it.sendAutomatically == true
        }
        binding.textView.text = state.textLength.toString()
        // The save button's enabled state is set only here, from state.
        binding.btnSave.isEnabled = state.buttonEnabled
    }

    /**
     * Every SaveAction closes the dialog; the model it carries is not read.
     */
    private fun handleAction(action: SaveAction) {
        dismiss()
    }
}
