/*
 * Shows the map welcome editor: it builds its view binding by checking every required view, then
 * drives the screen from the view model. State emissions refresh the text field, the checkbox and
 * the save button, while SaveSettings actions become a fragment result and close the screen.
 * Header clicks go to EditMapWelcomeCallback, and text edits and checkbox changes go to
 * SwitchingTextWatcher and CheckedChangeDispatcher, which reach the view model through
 * viewModelDelegate or viewModelLazy. Both observers are tied to viewLifecycleOwner, so they stop
 * with the view.
 */
package app.map.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBindings
import app.binding.HeaderItemBinding
import app.binding.PaywallOptionBinding
import app.sheet2.ScreenName
import app.ui.CheckedChangeDispatcher
import app.ui.anim.SwitchingTextWatcher
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setOnThrottledClickListener
import com.steps.app.steps.R

@ScreenName("EditMapWelcomeFragment")
class EditMapWelcomeFragment : AnimatorRegistry<PaywallOptionBinding>() {

    /**
     * Each lookup stores its ID in id, or in headerId for views inside the toolbar, before
     * searching, so the throw at the end of a failed branch names the first missing view.
     * nestedScroll, tvWelcomeMessageSettings and tvFooterInfo are only checked for presence, not
     * kept in the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PaywallOptionBinding {
        val view = inflater.inflate(R.layout.fragment_edit_map_welcome, container, false)
        var id: Int = R.id.checkBoxSwitch
        val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, id)
        if (checkBox != null) {
            val root = view as ConstraintLayout
            id = R.id.etWelcomeMessage
            val etWelcomeMessage = ViewBindings.findChildViewById<EditText>(view, id)
            if (etWelcomeMessage != null) {
                id = R.id.nestedScroll
                if (ViewBindings.findChildViewById<NestedScrollView>(view, id) != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, id)
                    if (toolbar != null) {
                        var headerId: Int = R.id.ivBack
                        val ivBack = ViewBindings.findChildViewById<ImageView>(toolbar, headerId)
                        if (ivBack != null) {
                            headerId = R.id.tvSave
                            val tvSave = ViewBindings.findChildViewById<TextView>(toolbar, headerId)
                            if (tvSave != null) {
                                headerId = R.id.tvTitle
                                val tvTitle = ViewBindings.findChildViewById<TextView>(toolbar, headerId)
                                if (tvTitle != null) {
                                    val headerBind = HeaderItemBinding(toolbar as ConstraintLayout, ivBack, tvSave, tvTitle, 3)
                                    id = R.id.tvWelcomeMessageSettings
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        id = R.id.tvFooterInfo
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            return PaywallOptionBinding(root, checkBox, etWelcomeMessage, headerBind)
                                        }
                                    }
                                    // Reached only when tvWelcomeMessageSettings or tvFooterInfo
                                    // is missing, and id still holds that view's ID; with only the
                                    // footer absent, the message names R.id.tvFooterInfo.
                                    val resourceName = view.resources.getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                                }
                            }
                        }
                        // Reached when ivBack, tvSave or tvTitle is missing inside the toolbar, so
                        // the name is resolved through the toolbar's resources with headerId.
                        val resourceName = toolbar.resources.getResourceName(headerId)
                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                    }
                }
            }
        }
        // Reached when checkBoxSwitch, etWelcomeMessage, nestedScroll or toolbar is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * viewModels() gives a lazy that creates or reuses the fragment-scoped view model on first
     * value access, and the callbacks read this same delegate, so they all share one instance.
     */
    val viewModelDelegate = viewModels<EditMapWelcomeViewModel>()
    // CheckedChangeDispatcher reads the delegate under this name.
    val viewModelLazy get() = viewModelDelegate

    override fun onDestroyView() {
        // Callback 0 hides the keyboard opened from etWelcomeMessage, and it runs before
        // super.onDestroyView.
        runWithBinding(EditMapWelcomeCallback(this, 0))
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //updates
        viewModelDelegate.value.state.asLiveData().observe(viewLifecycleOwner, ::updateState)
        // Every SaveSettings action hands the settings back and closes the screen.
        viewModelDelegate.value.actions.asLiveData().observe(viewLifecycleOwner, ::handleAction)

        //clicks
        binding!!.header.image.setOnThrottledClickListener(EditMapWelcomeCallback(this, 1))
        // The header image goes to callback 1, which closes the screen, through a throttled
        // listener. The title goes to index 2, which falls into the callback's save branch,
        // through a debounced one.
        binding!!.header.title.setOnDebouncedClickListener(EditMapWelcomeCallback(this, 2))

        //changes
        binding!!.etWelcomeMessage.addTextChangedListener(SwitchingTextWatcher(this, 11))
        binding!!.checkBoxSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 3))


        //On create
        binding!!.header.apply {
            // The title is only made visible here, and whether it is enabled is left to
            // updateState.
            title.apply {
                visibility = View.VISIBLE
            }
            subtitle.text = getString(R.string.send)
        }
    }

    /**
     * Called for each state emission while the view exists. It reads both the state and the view
     * model's live fields and uses binding!!, so it needs the binding in place.
     */
    private fun updateState(state: EditMapWelcomeViewModel.State) {
        val binding = binding!!
        // The field shows the view model's message (the loaded one, then what is typed); state keeps
        // the loaded one to compare on save. Rewriting only on a difference keeps typing from
        // resetting the cursor or firing the text watcher again. A null message counts as empty.
        val message = viewModelDelegate.value.welcomeMessage.orEmpty()
        if (binding.etWelcomeMessage.text.toString() != message) {
            binding.etWelcomeMessage.setText(message)
        }
        // The checkbox, like the field, shows the view model's value (the loaded one, then what is
        // ticked), so a toggle is kept.
        binding.checkBoxSwitch.isChecked = viewModelDelegate.value.sendAutomatically ?: state.mapWelcomeSendAutomatically
        // State starts with saveEnabled false, so the title stays disabled until an update sets
        // it, as EditMapWelcomeUpdater branch 0 does.
        binding.header.title.isEnabled = state.saveEnabled
    }

    /** The saved settings go back to the map's editing ("new_map_welcome_result", EditMapResultListener kind 0). */
    private fun handleAction(action: SaveSettings) {
        parentFragmentManager.setFragmentResult("new_map_welcome_result",
            bundleOf("new_map_welcome_message" to EditWelcomeSettingsModel(action.message, action.sendAuto)))
        // The result is set first, so it is already stored when the screen closes.
        closeFragment()
    }

}
