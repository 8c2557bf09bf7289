/*
 * Screen arguments, which the view model reads from saved state under "OBJECT".
 */
package app.map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagsAndRatingParams(
  val stepId: String,
  val hasTags: Boolean,
  val isFromStepProfile: Boolean,
  val recommendationContext: String,
) : Parcelable
