package app.recommendation

import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.step.LocationRecommendationData
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * The workerId is nullable, so readers must handle a result without one.
 */
@Parcelize
data class RecommendationsResult(
    val messageType: MessageType,
    val locationRecommendationData: LocationRecommendationData,
    val workerId: UUID?,
    val isBlurbChanged: Boolean
) : Parcelable {
    /** The recommendation work's id and data under the names the place profile reads. */
    val workId: UUID? get() = workerId
    val recommendation: LocationRecommendationData get() = locationRecommendationData
}
