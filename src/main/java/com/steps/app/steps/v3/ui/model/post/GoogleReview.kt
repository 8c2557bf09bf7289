/*
 * Parcelable holder of one review's id, reviewer name, image URL and link; every field is
 * nullable.
 */
package com.steps.app.steps.v3.ui.model.post

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleReview(
    val googleReviewId: String? = null,
    val googleReviewerImageUrl: String? = null,
    val googleReviewerName: String? = null,
    val googleReviewUrl: String? = null
) : Parcelable
