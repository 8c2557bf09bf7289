/*
 * A fragment result listener. When the bundle holds a RecommendationsResult under its key, the
 * fragment receives it and the view model's pin tap handling runs for the pin card; any other
 * bundle content is ignored.
 */
package app.map2

import android.os.Bundle
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import app.recommendation.RecommendationsResult

class RecommendationsResultHandler(
    private val fragment: MapFragment,
    private val pinCard: MapPinCard
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        (p2.getParcelable<Parcelable>("RECOMMENDATIONS_RESULT") as? RecommendationsResult)?.let {
            fragment.onResultReceived(it)
            fragment.getViewModel().onPinTapped(pinCard)
        }
    }
}
