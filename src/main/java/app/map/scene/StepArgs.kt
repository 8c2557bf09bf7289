/*
 * Parcelable arguments StepViewModel reads from saved state; location and place name may be null.
 */
package app.map.scene

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class StepArgs(
    val mapId: String,
    val stepId: String,
    val latitude: Double?,
    val longitude: Double?,
    val placeName: String?
) : Parcelable
