/*
 * Wraps a list of attachments so it can travel in a Parcel. The writer emits the count and then
 * each attachment, and the reader rebuilds them in the same order, so both sides must stay in
 * step.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.post.Attachment

class AttachmentsResults(
	var currentResults:List<Attachment>
):Parcelable
{
	companion object
	{
		@JvmField val CREATOR=object:Parcelable.Creator<AttachmentsResults>
		{
			override fun createFromParcel(parcel:Parcel):AttachmentsResults
			{
				// size prefix, then each attachment in order
				val size=parcel.readInt()
				val list=ArrayList<Attachment>(size)
				var index=0
				// A count of zero gives an empty list.
				while(index!=size)
				{
					list.add(Attachment.CREATOR.createFromParcel(parcel))
					index++
				}
				return AttachmentsResults(list)
			}
			override fun newArray(size:Int)=arrayOfNulls<AttachmentsResults>(size)
		}
	}
	override fun describeContents()=0
	override fun writeToParcel(dest:Parcel,flags:Int)
	{
		val list=currentResults
		dest.writeInt(list.size)
		for(attachment in list)
		{
			attachment.writeToParcel(dest,flags)
		}
	}
}
