/*
 * Stores the four activity counters as a Realm object, with private fields behind explicit getters
 * and setters, and rebuilds the Parcelable Activities from them.
 */
package com.steps.app.steps.v3.domain.model.user

import io.realm.RealmObject

/**
 * The class is open and every constructor parameter has a default because Realm subclasses model
 * classes and creates them with no arguments.
 */
open class ActivitiesRealm(
    private var beenCount: Int = 0,
    private var likesCount: Int = 0,
    private var wannaGoCount: Int = 0,
    private var loveCount: Int = 0
) : RealmObject() {

    fun getBeenCount(): Int {
        return beenCount
    }

    fun setBeenCount(beenCount: Int) {
        this.beenCount = beenCount
    }

    fun getLikesCount(): Int {
        return likesCount
    }

    fun setLikesCount(likesCount: Int) {
        this.likesCount = likesCount
    }

    fun getLoveCount(): Int {
        return loveCount
    }

    fun setLoveCount(loveCount: Int) {
        this.loveCount = loveCount
    }

    fun getWannaGoCount(): Int {
        return wannaGoCount
    }

    fun setWannaGoCount(wannaGoCount: Int) {
        this.wannaGoCount = wannaGoCount
    }

    fun toActivities(): Activities {
        return Activities(
            beenCount = beenCount,
            likesCount = likesCount,
            wannaGoCount = wannaGoCount,
            loveCount = loveCount
        )
    }

}
