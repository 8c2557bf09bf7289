package app.ui.anim

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.binding.DialogInputBinding
import app.binding.EnterPhoneBinding
import app.binding.PaywallOptionBinding
import app.createpost.CreateReplyReviewDialog
import app.createpost.CreateReviewBottomSheet
import app.createpost.ReviewStateMapper
import app.map.welcome.EditMapWelcomeFragment
import app.map.welcome.EditMapWelcomeUpdater
import app.recommendation.RecommendBottomSheetDialog
import app.settings.RemoveAccountDialog
import app.tags.InputCategory
import app.tags.TagEditViewHolder
import app.tags.TagEditViewHolder2
import app.tags.EditableTag
import app.ui.paywall.WelcomeMessageSettingsDialog
import app.country.Country
import app.country.SelectCountryFragment
import app.country.SelectCountryViewModel
import app.invite.InviteFriendsByContactsFragment
import app.invite.ContactItem
import app.invite.ScrollToTop
import enterphone.EnterPhoneFragment
import ui.report.ReportDialog
import util.CountryCodeConverter
import com.steps.app.steps.v3.domain.model.InviteFriendContact
import java.util.ArrayList
import kotlin.jvm.functions.Function1

/**
 * target must be the type that mode casts to. Modes 0, 1, 7, 9, 12 and unlisted values act in
 * onTextChanged; 2–6, 8, 10 and 11 act in afterTextChanged.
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
                val producer = target as Ze.t_2<CharSequence?>
                producer.q(s)
            }
            1 ->
            {
                @Suppress("UNCHECKED_CAST")
                val state = target as af.t0_2<Any?>
                var previous: Any?
                var next: String
                // Repeats, rereading state.value, until k accepts the pair. A null s is written as
                // "null", because toString on a null value returns that.
                do
                {
                    previous = state.value
                    next = s.toString()
                }
                while (!state.k(previous, next))
            }
            12 ->
            {
                val holder = target as TagEditViewHolder2
                // Trims before comparing, so adding or removing spaces at the ends neither renames
                // nor notifies.
                val newName = (holder.binding.nameInput as EditText).getText().toString().trim()
                val category = holder.item
                if (category != null && category.name != newName)
                {
                    category.name = newName
                    // If the listener is null, the name is still changed but nobody is notified.
                    val listener = holder.listener.get() as Function1<InputCategory, Unit>?
                    listener?.invoke(category)
                }
            }
            7 ->
            {
                val viewModel = (target as InviteFriendsByContactsFragment).getInviteViewModel()
                val filter = s.toString()
                // The ArrayList copy lets the scan run over a snapshot of the contacts.
                val contacts = ArrayList<InviteFriendContact>(viewModel.contacts)
                val matches = ArrayList<InviteFriendContact>()
                for (contact in contacts)
                {
                    // Matching is a case-insensitive substring test, so an empty filter keeps
                    // every contact.
                    val matchesPhone = contact.phoneNumber.contains(filter, true)
                    val matchesName = contact.fullName.contains(filter, true)
                    if (matchesPhone || matchesName)
                    {
                        matches.add(contact)
                    }
                }
                viewModel.submitItems(matches.map { ContactItem(it) })
                // Sent after every new list so the view returns to the first match.
                viewModel.sendEvent(ScrollToTop)
            }
            9 ->
            {
                val fragment = target as SelectCountryFragment
                val query = s.toString()
                val viewModel = fragment.viewModel.value as SelectCountryViewModel
                val countries = viewModel.countries
                val baseList = viewModel.allCountries
                var filtered: List<Country>
                // A blank query, empty or only spaces, shows the full list. Name matching ignores
                // case, but dialing-code matching does not.
                if (!query.isBlank())
                {
                    val filteredList = mutableListOf<Country>()
                    for (item in baseList)
                    {
                        val phoneWithPlus = CountryCodeConverter.withPrefix(item.code, "+")
                        if (item.name.contains(query, true) || phoneWithPlus.contains(query, false))
                        {
                            filteredList.add(item)
                        }
                    }
                    filtered = filteredList
                }
                else
                {
                    filtered = baseList
                }
                countries.k(filtered)
            }
            // Nothing happens here; these modes react in afterTextChanged.
            2, 3, 4, 5, 6, 8, 10, 11 ->
            {
            }
            else ->
            {
                val holder = target as TagEditViewHolder
                val newName = (holder.binding.nameInput as EditText).getText().toString().trim()
                val tag = holder.tag
                if (tag != null && tag.model.name != newName)
                {
                    tag.model.name = newName
                    val listener = holder.tagChangedListener.get() as Function1<EditableTag, Unit>?
                    listener?.invoke(tag)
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
                // The trimmed text is stored, so a whitespace-only reply keeps submit disabled.
                val text = s.toString().trim()
                dialog.replyText = text
                val binding = dialog.binding as DialogInputBinding
                binding.submitButton.setEnabled(text.length > 0)
            }
            3 ->
            {
                val holder = target as CreateReviewBottomSheet
                val reviewCard = holder.updateCard.value
                val newBody = s.toString()
                // The body is stored untrimmed, unlike the reply text.
                reviewCard.bodyText = newBody
                reviewCard.updateState(ReviewStateMapper(reviewCard, 1))
            }
            4 ->
            {
                val viewModel = (target as RecommendBottomSheetDialog).getRecommendViewModel()
                val query = s.toString()
                viewModel.searchQuery = query
                viewModel.updateFilterState()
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
            8 ->
            {
                val fragment = target as EnterPhoneFragment
                val tvError = (fragment.binding as EnterPhoneBinding).tvError
                if (tvError.visibility == View.VISIBLE)
                {
                    fragment.setErrorVisible(true)
                }
            }
            10 ->
            {
                val dialog = target as WelcomeMessageSettingsDialog
                dialog.submitMessage()
            }
            11 ->
            {
                val fragment = target as EditMapWelcomeFragment
                val viewModel = fragment.viewModel.value
                // Reads the text from the binding's input rather than from s.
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
