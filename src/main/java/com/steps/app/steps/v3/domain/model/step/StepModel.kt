/*
 * Defines a step model whose identity is its modelId alone: equals, hashCode, toString and
 * parceling use only that id. isContentEqual compares every Step field, plus the local user
 * location and loading flag. Those utility properties exist only on this class, so copy() carries
 * them over explicitly and parceling drops them.
 */
package com.steps.app.steps.v3.domain.model.step

import android.os.Parcel
import android.os.Parcelable

class StepModel(val modelId: String = "") : Step(modelId), Parcelable {

    /* Utility properties */

    // Current user location
    var userLat: Double = 0.0
    var userLon: Double = 0.0

    /**
     * Like userLat and userLon, this is left out of equals, hashCode and the parcel; only copy()
     * and isContentEqual read these three.
     */
    var isRecommendationsLoading: Boolean = false

    /* Utility methods */

    fun copy(modelId: String = this.modelId) = StepModel(modelId)

    /**
     * Lets callers destructure a StepModel into its id, as in val (id) = step.
     */
    operator fun component1(): String = modelId

    /**
     * Starts from toStepModel() and copies the three utility properties onto the result. A bare
     * copy() call resolves here rather than to the defaulted copy(modelId) overload, which builds
     * a fresh StepModel from the id only.
     */
    fun copy(): StepModel {
        return toStepModel().apply {
            this.userLat = this@StepModel.userLat
            this.userLon = this@StepModel.userLon

            this.isRecommendationsLoading = this@StepModel.isRecommendationsLoading
        }
    }

    /**
     * Two models with the same modelId are equal even when every other field differs;
     * isContentEqual is the check for changed content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepModel) return false

        if (modelId != other.modelId) return false

        return true
    }

    /**
     * Hashing only modelId keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return modelId.hashCode()
    }

    override fun toString(): String {
        return "StepModel(modelId=$modelId)"
    }

    fun isContentEqual(other: Any?): Boolean {
        if (this === other) return true
        // Demands the exact same runtime class, so a subclass instance never matches. Step's own
        // equals must then hold before the field checks run.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as StepModel

        if (modelId != other.modelId) return false
        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        if (icon != other.icon) return false
        if (lat != other.lat) return false
        if (lon != other.lon) return false
        if (mapId != other.mapId) return false
        if (mapName != other.mapName) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (viewsCount != other.viewsCount) return false
        if (mapsData != other.mapsData) return false
        if (selectedTags != other.selectedTags) return false
        if (components != other.components) return false
        if (likesCount != other.likesCount) return false
        if (placeId != other.placeId) return false
        if (isLikedByUser != other.isLikedByUser) return false
        if (postCount != other.postCount) return false
        if (secondaries != other.secondaries) return false
        if (postAttachments != other.postAttachments) return false
        if (postAttachmentCount != other.postAttachmentCount) return false
        // Unlike equals, the local user location and loading flag count here.
        if (userLat != other.userLat) return false
        if (userLon != other.userLon) return false
        if (userVisitStatus != other.userVisitStatus) return false
        if (didUserRatedTheStep != other.didUserRatedTheStep) return false
        if (didUserReviewedStep != other.didUserReviewedStep) return false
        if (recommendationState != other.recommendationState) return false
        if (isRecommendationsLoading != other.isRecommendationsLoading) return false
        if (savingState != other.savingState) return false

        return true
    }

    /* Parcelable */

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only modelId is written; Creator rebuilds a StepModel from that id alone.
        parcel.writeString(modelId)
    }

    class Creator : Parcelable.Creator<StepModel> {
        override fun createFromParcel(parcel: Parcel): StepModel {
            // The !! throws if the parcel holds a null string where the id should be.
            return StepModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StepModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val MAX_DISTANCE_TO_DISPLAY = 999000.9

        @JvmField
        val CREATOR: Parcelable.Creator<StepModel> = Creator()
    }
}
