/*
 * Parcelable save list that converts to SaveListRealm. Equality and hashing look only at listName.
 */
package com.steps.app.steps.v3.domain.model.step

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SaveList(
	var id: String,
	var listName: String = "",
	var itemId: String? = null,
	var postCount: Int? = null,
	var stepsCount: Int? = null,
	var mapId: String? = null,
	var stepId: String? = null,
	var typeList: String? = null,
	var itNew: Boolean = false
) : Parcelable {
	/**
	 * Lists with different ids but the same name are equal, so sets and distinct() keep just one.
	 */
	override fun equals(other: Any?): Boolean {
		return other is SaveList && listName == other.listName
	}

	override fun hashCode(): Int {
		return listName.hashCode()
	}

	fun toRealm(): SaveListRealm {
		return SaveListRealm(id, listName, itemId, stepsCount, postCount, mapId, stepId, typeList)
	}
}
