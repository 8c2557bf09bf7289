/*
 * Gson-mapped record of an item saved to a list. It holds its own id plus the object type and the
 * object, user, list and map ids.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveListItemResponse(
	@SerializedName("type")
	@Expose
	var type: String,
	@SerializedName("object_id")
	@Expose
	var objectId: String,
	@SerializedName("user_id")
	@Expose
	var userId: String,
	@SerializedName("list_id")
	@Expose
	var listId: String,
	@SerializedName("map_id")
	@Expose
	var mapId: String,
	@SerializedName("_id")
	@Expose
	var id: String
)
