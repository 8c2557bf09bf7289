/*
 * Arguments for the profile dialog: the user id, the source screen and a background flag, written
 * to and read back from a Parcel by hand.
 */
package app.userprofile.dialog

import android.os.Parcel
import android.os.Parcelable

data class UserParams(
  val userId : String,
  val sourceScreen : String,
  val withBackground : Boolean
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel : Parcel, flags : Int) {
		parcel.writeString(userId)
		parcel.writeString(sourceScreen)
		parcel.writeInt(if (withBackground) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<UserParams> {
		/**
		 * Fields are read in the order writeToParcel wrote them; a null string fails the !! check,
		 * and withBackground comes back true only for the value 1.
		 */
		override fun createFromParcel(parcel : Parcel) = UserParams(
		  parcel.readString()!!,
		  parcel.readString()!!,
		  parcel.readInt() == 1              // Boolean → 1 = true
		)

		override fun newArray(size: Int) : Array<UserParams?> = arrayOfNulls(size)
	}
}
