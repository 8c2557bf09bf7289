package com.steps.app.steps.v3.domain.model.tag

import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.SyncState
import kotlinx.parcelize.Parcelize

/** A tag of a step's component, as the step screens and the Realm cache hold it. */
@Parcelize
data class StTag(
    var id: String = "",
    var localId: String? = null,
    var syncState: SyncState = SyncState.EMPTY,
    var createdAt: Long = 0,
    var name: String? = null,
    var priority: Int? = null,
    var category: String? = null,
    var categoryId: String? = null,
    var categoryPriority: Int? = null,
    var selected: Boolean? = null,
    var stepsCount: Int? = null
) : Parcelable {
    fun toRealm() = STTagRealm(
        id, localId, syncState.toString(), createdAt, name, priority, category, categoryId,
        categoryPriority, selected, stepsCount
    )
}
