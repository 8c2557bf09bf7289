/*
 * Gson-mapped server response holding the current attachment results, which toRealm converts into
 * its Realm form.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.post.AttachmentRealm
import com.steps.app.steps.v3.domain.model.post.AttachmentsResponse
import io.realm.RealmList

class AttachmentsResultsResponse(
	@SerializedName("current_results")
	val currentResults:List<AttachmentsResponse>?
)
{
	fun toRealm():AttachmentsResultsRealm
	{
		val results=RealmList<AttachmentRealm>()
		// A missing current_results field leaves the Realm list empty rather than null.
		results.addAll(currentResults.orEmpty().map{it.toRealm()})
		return AttachmentsResultsRealm(results)
	}
}
