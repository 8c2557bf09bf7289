/*
 * Parcelable activity counts; three are mutable, while loveCount is read-only and defaults to
 * zero.
 */
package com.steps.app.steps.v3.ui.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Activities(
    var beenCount: Int,
    var likesCount: Int,
    var wannaGoCount: Int,
    val loveCount: Int = 0
) : Parcelable
