package stepcard

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

/** Told of the taps on a pin card (PinCardView, through PinCardActions). */
interface ReviewPresenter {
    /** The card's container tapped, on a place's card (an address card ignores it). */
    fun onBookmarkClicked()

    /** The save button: after its icon's animation on a place's card, at once on an address's. */
    fun onCardSelected(card: MapPinCard)

    /** The recommend button. */
    fun onCardClicked(card: MapPinCard)

    /** The share button at the card's corner (ActionThunk kind 26). */
    fun onPinClicked()

    /** The avatars of the people who liked the place. */
    fun onFollowersClick()

    /** The heart and caption of who liked it, with the card shown. */
    fun onRecommendClick(card: MapPinCard)
}
