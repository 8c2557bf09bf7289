/*
 * Parcelable record for one what's-new entry, holding display strings and an optional image URI.
 */
package com.steps.app.steps.v3.domain.model.tooltip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling from the constructor properties, including loadedPath, which stays
 * null until assigned.
 */
@Parcelize
data class WhatsNew(
    val id: String,
    val featureTitle: String,
    val imageUri: String?,
    val title: String,
    val description: String,
    val buttonColor: String,
    val backgroundColor: String,
    var loadedPath: String? = null
) : Parcelable
