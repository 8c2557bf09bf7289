/*
 * Parcelable value holding a step id, its optional tags and ratings, a context string and a
 * mutable suggest flag that defaults to false.
 */
package com.steps.app.steps.v3.domain.model.workerArg

import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.step.RatingSubcomponents
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagsRatingsWorkerModel(
    val stepId:String,
    val tags: List<String>?,
    val ratings: List<RatingSubcomponents>?,
    val context: String,
    var suggest:Boolean = false
):Parcelable
