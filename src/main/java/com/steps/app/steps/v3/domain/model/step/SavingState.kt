/*
 * Parcelable saved flag that is copied into a SavingStateRealm for storage.
 */
package com.steps.app.steps.v3.domain.model.step

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavingState(
    var isSaved: Boolean = false
): Parcelable {
    fun toRealm() = SavingStateRealm(
        isSaved = isSaved
    )

}
