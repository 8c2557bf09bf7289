/*
 * Runs the numbered header actions for PlaceHeaderHolder. Each instance fixes one action number.
 * Invoking it reads the holder's binding and, for most actions, the fragment's view model, reached
 * by casting headerClickListener.owner to AnalyticsHolder2. It then logs a tap, posts an event,
 * navigates, launches a coroutine or toggles a view. The adapters built by actions 9 and 10
 * receive handlers for actions 2 and 3, so clicks inside the inner list come back here.
 */
package app.feed

import android.view.View
import androidx.lifecycle.viewModelScope
import app.adapter.diff.TagEditAdapter
import app.place.AddressClick
import app.place.PlaceProfileFragment as AnalyticsHolder2
import app.place.EditTags
import app.place.HelpWhenOrderingFragment
import app.place.OpenFeedback
import app.place.OpenMoreStepInfo
import app.place.OpenPhoneCall
import app.place.OpenWebsite
import app.place.ShowCreateReviewDialog
import app.place.ShowNoAvailableMessage
import app.place.WeCheckEverythingFragment
import app.place.loadData
import app.place.refreshAll
import kotlinx.coroutines.launch

/**
 * Click handlers and callbacks of [PlaceHeaderHolder]; [action] selects which one runs.
 * Actions 9 and 10 create the header's adapters, all others return [Unit].
 */
class ProfileClickHandler(
    private val holder: PlaceHeaderHolder,
    private val action: Int
) : () -> Any {

    override fun invoke(): Any {
        val ui = holder.binding

        // Any number without its own branch, including 16, falls to else and opens feedback.
        when (action) {
            // 0 is the header root and 1 the header image; they differ only in the flag passed to
            // showMenu.
            0 -> {
                val viewModel = (holder.headerClickListener.owner as AnalyticsHolder2).viewModel
                viewModel.showMenu(false)
            }
            1 -> {
                val viewModel = (holder.headerClickListener.owner as AnalyticsHolder2).viewModel
                viewModel.showMenu(true)
            }
            2 -> holder.headerClickListener.showRecommendations()
            3 -> {
                val viewModel = (holder.headerClickListener.owner as AnalyticsHolder2).viewModel
                val place = viewModel.currentPlace()
                if (place != null) {
                    // When no place is loaded the click does nothing.
                    viewModel.events.post(EditTags(place))
                }
            }
            4 -> {
                // Toggles on the container's current visibility. collapse() and expand() set that
                // visibility as soon as their animators are built, so a tap during an animation
                // already sees the new state.
                if (ui.expandBlock.contentContainer.visibility == View.VISIBLE) {
                    holder.collapse()
                } else {
                    holder.expand()
                }
            }
            5 -> {
                val fragment = holder.headerClickListener.owner as AnalyticsHolder2
                // Navigation happens first and the load launches without waiting; action 6
                // launches its refresh before it navigates.
                fragment.navigateTo(HelpWhenOrderingFragment())
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { viewModel.loadData() }
            }
            6 -> {
                val fragment = holder.headerClickListener.owner as AnalyticsHolder2
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { viewModel.refreshAll() }
                fragment.navigateTo(WeCheckEverythingFragment())
            }
            7 -> {
                // Actions 7 and 8 are the end callbacks of expand() and collapse(): the divider is
                // hidden while the block is open and shown while it is closed.
                ui.dividerBottomGf.visibility = View.GONE
            }
            8 -> {
                ui.dividerBottomGf.visibility = View.VISIBLE
            }
            // These branches return the adapter instead of Unit, and PlaceHeaderHolder's lazy
            // properties cast the results.
            9 -> return PlaceCategoryAdapter(ProfileClickHandler(holder, 2))
            10 -> return TagEditAdapter(ProfileClickHandler(holder, 3))
            11 -> {
                val viewModel = (holder.headerClickListener.owner as AnalyticsHolder2).viewModel
                // The tap is logged even when no place is loaded and no event follows.
                viewModel.logTap("Add post", null)
                val place = viewModel.currentPlace()
                if (place != null) {
                    viewModel.events.post(ShowCreateReviewDialog(place.title ?: ""))
                }
            }
            12 -> {
                // The label is read and lowercased first so the fallback message can use it. For
                // example, a label reading "Website" yields ShowNoAvailableMessage("website") when
                // the place's website is null or empty.
                val text = ui.tvWebsite.text.toString().lowercase()
                val viewModel = (holder.headerClickListener.owner as AnalyticsHolder2).viewModel
                viewModel.logTap("Website", null)
                val place = viewModel.currentPlace()
                if (place != null) {
                    val website = place.website
                    if (!website.isNullOrEmpty()) {
                        viewModel.events.post(OpenWebsite(website))
                    } else {
                        viewModel.events.post(ShowNoAvailableMessage(text))
                    }
                }
            }
            13 -> {
                val text = ui.tvAddress.text.toString().lowercase()
                val viewModel = (holder.headerClickListener.owner as AnalyticsHolder2).viewModel
                viewModel.logTap("Address", null)
                val place = viewModel.currentPlace()
                if (place != null) {
                    // Follows the website branch: a non-empty address posts AddressClick,
                    // otherwise the lowercased label goes to the fallback message.
                    val address = place.address
                    if (!address.isNullOrEmpty()) {
                        viewModel.events.post(AddressClick(address))
                    } else {
                        viewModel.events.post(ShowNoAvailableMessage(text))
                    }
                }
            }
            14 -> {
                val text = ui.tvHours.text.toString().lowercase()
                val viewModel = (holder.headerClickListener.owner as AnalyticsHolder2).viewModel
                viewModel.logTap("Hours", null)
                val place = viewModel.currentPlace()
                if (place != null) {
                    val openingHours = place.openingHours
                    if (!openingHours.isNullOrEmpty()) {
                        // The hours themselves are not passed. The event gets the current place,
                        // read a second time, and nothing is posted if that read returns null.
                        val currentPlace = viewModel.currentPlace()
                        if (currentPlace != null) {
                            viewModel.events.post(OpenMoreStepInfo(currentPlace))
                        }
                    } else {
                        viewModel.events.post(ShowNoAvailableMessage(text))
                    }
                }
            }
            15 -> {
                val text = ui.tvCall.text.toString().lowercase()
                val viewModel = (holder.headerClickListener.owner as AnalyticsHolder2).viewModel
                viewModel.logTap("Call", null)
                val place = viewModel.currentPlace()
                if (place != null) {
                    // A null or empty phone shows the fallback message instead of posting
                    // OpenPhoneCall.
                    val phone = place.phone
                    if (!phone.isNullOrEmpty()) {
                        viewModel.events.post(OpenPhoneCall(phone))
                    } else {
                        viewModel.events.post(ShowNoAvailableMessage(text))
                    }
                }
            }
            else -> {
                val viewModel = (holder.headerClickListener.owner as AnalyticsHolder2).viewModel
                val place = viewModel.currentPlace()
                if (place != null) {
                    // Reached by action 16 and by any other unmapped number; the event carries the
                    // place's id and mapId.
                    viewModel.events.post(OpenFeedback(place.id, place.mapId))
                }
            }
        }
        // Every action except 9 and 10 ends here.
        return Unit
    }
}
