/*
 * Parcelable mention data for one step: a flag, a count defaulting to zero, and nullable id and
 * title.
 */
package com.steps.app.steps.v3.ui.model.post

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepsMentions(
    val isMentionedInCurrentPost: Boolean = false,
    val mentionsCount: Int = 0,
    val stepId: String? = null,
    val stepTitle: String? = null
) : Parcelable
