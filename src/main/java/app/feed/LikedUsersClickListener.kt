package app.feed

import app.place.OpenUsersScreen
import app.place.PlaceProfileFragment
import listeners.FollowersClickListener
import listeners.RecommendListener

/**
 * The place header's liked-by row: its avatars open who recommends the place, its heart and count
 * open the recommendation sheet.
 */
class LikedUsersClickListener(private val holder: PlaceHeaderHolder) : FollowersClickListener, RecommendListener {
    override fun onFollowersClick() {
        val viewModel = (holder.headerClickListener.owner as PlaceProfileFragment).viewModel
        val place = viewModel.currentPlace() ?: return
        viewModel.events.post(OpenUsersScreen(place.locationId ?: place.id, place.recContext.orEmpty()))
    }

    override fun onRecommendClick() {
        holder.headerClickListener.showRecommendations()
    }
}
