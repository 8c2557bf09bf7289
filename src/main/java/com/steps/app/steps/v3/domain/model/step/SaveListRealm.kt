/*
 * Realm-persisted saved list keyed by id, mapped to a SaveList domain model by toSaveList.
 */
package com.steps.app.steps.v3.domain.model.step

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SaveListRealm(
    @PrimaryKey
    var id: String = "",
    var name: String = "",
    var itemId: String? = null,
    var stepsCount: Int? = 0,
    var postCount: Int? = 0,
    var mapId: String? = null,
    var stepId: String? = null,
    var typeList: String? = null): RealmObject()
{
    /**
     * Arguments are passed by position, with postCount ahead of stepsCount, unlike the field order
     * above.
     */
    fun toSaveList() = SaveList(
        id, name, itemId, postCount, stepsCount, mapId, stepId, typeList
    )
}
