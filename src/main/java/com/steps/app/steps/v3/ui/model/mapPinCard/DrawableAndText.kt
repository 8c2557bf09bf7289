/*
 * Pairs an optional drawable with a text string and adds no behaviour.
 */
package com.steps.app.steps.v3.ui.model.mapPinCard

import android.graphics.drawable.Drawable

data class DrawableAndText(
    val image: Drawable?,
    val text: String,
)
