/*
 * Realm-stored form of PaywallData. Every parameter has a default, which gives the no-argument
 * constructor Realm needs, and the class is open so Realm can subclass it.
 */
package com.steps.app.steps.v3.domain.model.map

import io.realm.RealmList
import io.realm.RealmObject

import java.util.ArrayList

open class PaywallDataRealm(
    var copy: RealmList<String> = RealmList(),
    var membersCopy: String = "",
    var profilePhoto: String = "",
    var trialMessage: String = ""
): RealmObject() {
    /**
     * Copies the RealmList's elements into a plain ArrayList, so the model does not keep a
     * reference to the Realm list.
     */
    fun toModel() = PaywallData(
        copy = ArrayList(copy),
        membersCopy = membersCopy,
        profilePhoto = profilePhoto,
        trialMessage = trialMessage
    )
}
