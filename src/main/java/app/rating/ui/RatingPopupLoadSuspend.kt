/*
 * Records the rate-us click with the host's popup version and context, then sets the RateUsClicked
 * state.
 */
package app.rating.ui

import app.rate.RateUsViewModel as RatingPopupHost

suspend fun RatingPopupHost.loadRatingPopup() {
    tracker.trackRateUsClicked(this.popupVersion,this.context)
    setState(RateUsClicked)
}
