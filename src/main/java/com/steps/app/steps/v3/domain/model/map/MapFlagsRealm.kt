/*
 * Stores a list of id/flag records in Realm and turns it into a MapFlags lookup map.
 */
package com.steps.app.steps.v3.domain.model.map

import io.realm.RealmList
import io.realm.RealmObject
import java.util.HashMap

open class MapFlagsRealm(
        var tasks: RealmList<MapFlagRealm> = RealmList()
) : RealmObject() {

        fun toMapFlags() = MapFlags(tasks.map { it.id to it.flag }.toMap(HashMap()))
}
