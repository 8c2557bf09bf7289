/*
 * Parcelable model for one announced feature, with display texts, colours, an optional image URI
 * and a mutable loaded path.
 */
package com.steps.app.steps.v3.ui.model.whatsNew

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhatsNew(
    val id: String,
    val featureTitle: String,
    val imageUri: String?,
    val title: String,
    val description: String,
    val buttonColor: String,
    val backgroundColor: String,
    var loadedPath: String? = null,
): Parcelable
