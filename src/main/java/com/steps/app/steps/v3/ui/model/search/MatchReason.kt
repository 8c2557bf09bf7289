/*
 * Records why a search result matched, as one of five reason strings plus any matching tags, with
 * checks for each reason and a mapping to its Room form.
 */
package com.steps.app.steps.v3.ui.model.search

import android.os.Parcelable

import com.steps.app.steps.v3.data.model.room.MatchReasonRoom

import kotlinx.parcelize.Parcelize

@Parcelize
class MatchReason(
    val reason: String = REASON_NAME,

    val matchingTags: List<String> = emptyList()
): Parcelable {

    companion object {
        const val REASON_NAME = "NAME"
        const val REASON_DESCRIPTION = "DESCRIPTION"
        const val REASON_KEYWORD = "KEYWORD"
        const val REASON_TAG = "TAG"
        const val REASON_CREATOR_NAME = "CREATOR_NAME"
    }

    /**
     * Each check compares the stored string exactly, so a reason outside the five constants makes
     * every check return false.
     */
    fun isByName(): Boolean = reason == REASON_NAME
    fun isByDescription(): Boolean = reason == REASON_DESCRIPTION
    fun isByKeyword(): Boolean = reason == REASON_KEYWORD
    fun isByTag(): Boolean = reason == REASON_TAG
    fun isMapByCreator(): Boolean = reason == REASON_CREATOR_NAME

    fun toRoom(): MatchReasonRoom =
        MatchReasonRoom(
            reason = reason,
            matchingTags = matchingTags
        )
}
