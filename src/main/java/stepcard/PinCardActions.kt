/*
 * Routes taps on a PinCardView card to the view's listener, with the int type choosing the branch
 * each time the object is invoked as a no-argument function. On a non-address card, type 1 passes
 * the save icon and a new PinCardActions of type 3 to UiHelpers.animateIcon. Type 3 falls to the
 * else branch, which selects the card and refreshes its save button.
 */
package stepcard

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.views.stepCard.PinCardView
import app.ui.util2.UiHelpers

/* Card actions of a PinCardView; type picks the action that runs. */
class PinCardActions : () -> Unit {

    /**
     * Selects the branch in invoke: 0, 1 and 2 each have their own branch, and any other value,
     * such as 3, selects the card and updates the save button.
     */
    @JvmField
    val type: Int

    @JvmField
    val mapPinCard: MapPinCard

    @JvmField
    val pinCardView: PinCardView

    constructor(mapPinCard: MapPinCard, pinCardView: PinCardView, type: Int) {
        this.type = type
        this.mapPinCard = mapPinCard
        this.pinCardView = pinCardView
    }

    constructor(pinCardView: PinCardView, mapPinCard: MapPinCard, type: Int) {
        this.type = type
        this.pinCardView = pinCardView
        this.mapPinCard = mapPinCard
    }

    override fun invoke() {
        val mapPinCard = this.mapPinCard
        val pinCardView = this.pinCardView
        when (type) {
            0 -> {
                // Address cards ignore this tap. Nothing happens either when the view has no
                // listener.
                if (!mapPinCard.isAddress()) {
                    pinCardView.listener?.onBookmarkClicked()
                }
            }
            1 -> {
                if (!mapPinCard.isAddress()) {
                    val mbSave = pinCardView.binding.mbSave
                    // The callback is built with the view-first constructor and type 3, so when it
                    // runs it lands in the else branch.
                    UiHelpers.animateIcon(mbSave, PinCardActions(pinCardView, mapPinCard, 3))
                } else {
                    pinCardView.listener?.onCardSelected(mapPinCard)
                }
            }
            2 -> {
                pinCardView.listener?.onCardClicked(mapPinCard)
            }
            else -> {
                pinCardView.listener?.onCardSelected(mapPinCard)
                pinCardView.updateSaveButton(mapPinCard)
            }
        }
    }
}
