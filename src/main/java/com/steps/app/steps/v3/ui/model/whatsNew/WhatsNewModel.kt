/*
 * Parcelable pairing of an optional release version with its list of WhatsNew entries.
 */
package com.steps.app.steps.v3.ui.model.whatsNew

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhatsNewModel(
    val releaseVersion: String?,
    val whatsNew: List<WhatsNew>
) : Parcelable
