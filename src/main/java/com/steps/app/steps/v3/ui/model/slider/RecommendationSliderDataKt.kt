/*
 * Turns a null slider data into the default instance.
 */
@file:JvmName("RecommendationSliderDataKt")

package com.steps.app.steps.v3.ui.model.slider

fun RecommendationSliderData?.orDefault(): RecommendationSliderData = this ?: RecommendationSliderData.default()
