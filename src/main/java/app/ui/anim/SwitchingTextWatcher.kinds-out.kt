// Out of the build. The kinds of SwitchingTextWatcher that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of SwitchingTextWatcher.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// SwitchingTextWatcher.kt, first commit lines 22-28, 30-32:
import app.country.Country
import app.country.SelectCountryFragment
import app.country.SelectCountryViewModel
import app.invite.InviteFriendsByContactsFragment
import app.invite.ContactItem
import app.invite.ScrollToTop
import enterphone.EnterPhoneFragment
import util.CountryCodeConverter
import com.steps.app.steps.v3.domain.model.InviteFriendContact
import java.util.ArrayList

// SwitchingTextWatcher.kt, first commit lines 88-138:
            7 ->
            {
                val viewModel = (target as InviteFriendsByContactsFragment).getInviteViewModel()
                val filter = s.toString()
                val contacts = ArrayList<InviteFriendContact>(viewModel.contacts)
                val matches = ArrayList<InviteFriendContact>()
                // Kind 7 filters a copy of the view model's contacts. A contact stays when its
                // phone number or its full name contains the typed text, ignoring case. Empty text
                // keeps every contact, because every string contains "".
                for (contact in contacts)
                {
                    val matchesPhone = contact.phoneNumber.contains(filter, true)
                    val matchesName = contact.fullName.contains(filter, true)
                    if (matchesPhone || matchesName)
                    {
                        matches.add(contact)
                    }
                }
                // The matches are submitted as ContactItems, and then ScrollToTop is sent so the
                // list starts at the first match.
                viewModel.submitItems(matches.map { ContactItem(it) })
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
                // A blank query, meaning empty or only whitespace, shows the full country list.
                // Otherwise a country stays when its name contains the query ignoring case, or
                // when its code prefixed with "+" by CountryCodeConverter contains the query with
                // case kept.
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

// SwitchingTextWatcher.kt, first commit lines 171-186:
            3 ->
            {
                val holder = target as CreateReviewBottomSheet
                val reviewCard = holder.updateCard.value
                val newBody = s.toString()
                // Kind 3 writes the typed text into the review card's body first, then updates the
                // card's state through ReviewStateMapper with the card and 1.
                reviewCard.bodyText = newBody
                reviewCard.updateState(ReviewStateMapper(reviewCard, 1))
            }
            4 ->
            {
                val viewModel = (target as RecommendBottomSheetDialog).getRecommendViewModel()
                val query = s.toString()
                // Kind 4 stores the typed text as the view model's search query and then calls
                // updateFilterState.
                viewModel.searchQuery = query
                viewModel.updateFilterState()
            }

// SwitchingTextWatcher.kt, first commit lines 197-205:
            8 ->
            {
                val fragment = target as EnterPhoneFragment
                val tvError = (fragment.binding as EnterPhoneBinding).tvError
                // Kind 8 acts only while the error text is visible, calling setErrorVisible(true)
                // on each change. When the error is hidden, typing leaves it hidden.
                if (tvError.visibility == View.VISIBLE)
                {
                    fragment.setErrorVisible(true)
                }
            }
