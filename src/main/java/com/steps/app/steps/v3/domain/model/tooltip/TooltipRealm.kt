/*
 * Realm-stored counterpart of Tooltip, with id serving as the unique primary key.
 */
package com.steps.app.steps.v3.domain.model.tooltip

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TooltipRealm() : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var text: String = ""
    var show: Boolean = false

    /**
     * Realm requires the no-argument constructor, so this one calls it first and then fills all
     * three fields.
     */
    constructor(id: String, text: String, show: Boolean) : this() {
        this.id = id
        this.text = text
        this.show = show
    }
}
