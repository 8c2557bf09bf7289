/*
 * One TextWatcher whose mode picks which screen reacts to edits. It feeds text into a channel or a
 * state flow, renames tag or category items and notifies their listeners, or refreshes dialog and
 * fragment state. Each edit passes through onTextChanged and then afterTextChanged, and both
 * switch on mode, so the empty branches keep a mode from acting twice. beforeTextChanged does
 * nothing for every mode.
 */
package app.ui.anim

import ui.report.ReportDialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.binding.DialogInputBinding
import app.binding.PaywallOptionBinding
import app.createpost.CreateReplyReviewDialog
import app.map.welcome.EditMapWelcomeFragment
import app.map.welcome.EditMapWelcomeUpdater
import app.tags.InputCategory
import app.tags.TagEditViewHolder
import app.tags.TagEditViewHolder2
import app.tags.EditableTag
import app.settings.RemoveAccountDialog
import app.ui.paywall.WelcomeMessageSettingsDialog
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * target must be the type that mode casts to. Modes 0, 1, 12 and unlisted values act in
 * onTextChanged; 2, 5, 6, 10 and 11 act in afterTextChanged.
 */
class SwitchingTextWatcher(
    private val target: Any,
    private val mode: Int
) : TextWatcher
{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    {
        when (mode)
        {
            0 ->
            {
                @Suppress("UNCHECKED_CAST")
                val producer = target as SendChannel<CharSequence?>
                // trySend does not suspend; if the channel cannot take the text at that moment,
                // this edit is not delivered and no error is raised.
                producer.trySend(s)
            }
            1 ->
            {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableStateFlow<Any?>
                var previous: Any?
                var next: String
                do
                {
                    previous = state.value
                    next = s.toString()
                }
                // Retries until no other writer has changed the value between the read and the
                // write; a null s is stored as the string "null".
                while (!state.compareAndSet(previous, next))
            }
            12 ->
            {
                val holder = target as TagEditViewHolder2
                val newName = (holder.binding.badgeView as EditText).getText().toString().trim()
                val category = holder.item
                // Updates and notifies only on a real change, so retyping the same name or adding
                // spaces at either end fires nothing; for example, "Food " after "Food" trims to
                // the same name.
                if (category != null && category.name != newName)
                {
                    category.name = newName
                    // The listener is read on each edit and may be null, in which case the rename
                    // is kept without a callback.
                    val listener = holder.onCategoryChangedListener.get() as Function1<InputCategory, Unit>?
                    listener?.invoke(category)
                }
            }
            2, 5, 6, 10, 11 ->
            {
            }
            else ->
            {
                val holder = target as TagEditViewHolder
                val newName = (holder.binding.caption as EditText).getText().toString().trim()
                val tag = holder.tag
                if (tag != null && tag.model.name != newName)
                {
                    tag.model.name = newName
                    val listener = holder.tagChangedListener.get() as Function1<EditableTag, Unit>?
                    listener?.invoke(tag.model)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?)
    {
        when (mode)
        {
            2 ->
            {
                val dialog = target as CreateReplyReviewDialog
                val text = s.toString().trim()
                dialog.replyText = text
                val binding = dialog.binding as DialogInputBinding
                // Submit stays disabled for blank input; for example, three spaces trim to an
                // empty string.
                binding.submitButton.setEnabled(text.length > 0)
            }
            5 ->
            {
                val reportDialog = target as ReportDialog
                reportDialog.updateCharCount()
            }
            6 ->
            {
                val dialog = target as RemoveAccountDialog
                dialog.updateDeleteButton()
            }
            10 ->
            {
                val dialog = target as WelcomeMessageSettingsDialog
                // This runs on every edit, not only on an explicit confirm.
                dialog.submitMessage()
            }
            11 ->
            {
                val fragment = target as EditMapWelcomeFragment
                val viewModel = fragment.viewModelDelegate.value
                // Reads the field from the binding rather than from s, then stores the text on the
                // view model before pushing the updater.
                val text = (fragment.binding as PaywallOptionBinding).messageInput.getText().toString()
                viewModel.message = text
                viewModel.updateState(EditMapWelcomeUpdater(text, viewModel, 0))
            }
            else ->
            {
            }
        }
    }
}
