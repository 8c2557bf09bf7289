/*
 * Parcelable group of what's-new entries with an optional release version.
 */
package com.steps.app.steps.v3.domain.model.tooltip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhatsNewModel(
    val releaseVersion: String?,
    val whatsNew: List<WhatsNew>
) : Parcelable
