/*
 * Realm-stored form of the attachment results. toModel turns each stored attachment into the plain
 * model in order, and a null list yields empty results.
 */
package com.steps.app.steps.v3.domain.model.map

import com.steps.app.steps.v3.domain.model.post.AttachmentRealm
import io.realm.RealmList
import io.realm.RealmObject

open class AttachmentsResultsRealm(
	currentResults:RealmList<AttachmentRealm>?=null
):RealmObject()
{
	var currentResults:RealmList<AttachmentRealm>?=currentResults
	fun toModel():AttachmentsResults=
		AttachmentsResults(
			currentResults?.map{
				it.toAttachment()
			}.orEmpty()
		)
}
