/*
 * Parcelable pair of a reason string, defaulting to REASON_NAME, and a tag list, defaulting to
 * empty. Each isBy check compares reason with exactly one companion constant, so an unlisted
 * string makes every check false.
 */
package com.steps.app.steps.v3.domain.model.search

import android.os.Parcelable

import io.realm.RealmList

import kotlinx.parcelize.Parcelize

@Parcelize
class MatchReason(val reason: String = REASON_NAME, val matchingTags: List<String> = emptyList()) : Parcelable {

    fun isByName(): Boolean {
        return reason == REASON_NAME
    }

    fun isByTag(): Boolean {
        return reason == REASON_TAG
    }

    fun isByKeyword(): Boolean {
        return reason == REASON_KEYWORD
    }

    fun isByDescription(): Boolean {
        return reason == REASON_DESCRIPTION
    }

    fun isMapByCreator() : Boolean{
        return reason == REASON_CREATOR_NAME
    }

    fun toRealm(): MatchReasonRealm {
        // MatchReasonRealm stores tags only as a RealmList, so the plain list is copied into a new
        // one; an empty list stays empty.
        val matching = RealmList<String>()
        matching.addAll(matchingTags)
        return MatchReasonRealm(reason, matching)
    }

    companion object {
        const val REASON_NAME = "NAME"
        const val REASON_TAG = "TAG"
        const val REASON_KEYWORD = "KEYWORD"
        const val REASON_DESCRIPTION = "DESCRIPTION"
        const val REASON_CREATOR_NAME = "CREATOR_NAME"
    }
}
