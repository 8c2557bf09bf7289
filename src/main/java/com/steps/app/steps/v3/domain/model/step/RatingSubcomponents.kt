/*
 * Carries one rating entry between Android components through a Parcel and converts it to its
 * Realm form. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and the boolean travels as an int. In self, both "0" and the empty string mean the user
 * has not rated, and youAlreadyRate checks for that.
 */
package com.steps.app.steps.v3.domain.model.step

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class RatingSubcomponents(
 var id:String?=null,
var text:String?=null,
var type:String?=null,
var count:Int=0,
 var average:Double=0.0,
var self:String="0",
var changedByUser: Boolean = false
):Parcelable{

  /**
   * The !! on self throws if the parcel holds null there; writeToParcel always writes the non-null
   * self, so a round trip succeeds.
   */
  constructor(parcel: Parcel) : this(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt(),
          parcel.readDouble(),
          parcel.readString()!!,
  parcel.readInt() != 0){

  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(text)
    dest.writeString(type)
    dest.writeInt(count)
    dest.writeDouble(average)
    dest.writeString(self)
    dest.writeInt(if (changedByUser)1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * True when other users have rated (count > 0) or the user changed it locally, so count 0 with
   * changedByUser true still returns true.
   */
  fun isRating():Boolean{
    return (count>0 || changedByUser)
  }

  /**
   * An empty self or "0" returns false, while "4" returns true.
   */
  fun youAlreadyRate():Boolean{
    return self.length>0 && self!="0"
  }

  fun toRealm() = RatingSubcomponentsRealm(id,text,type,count,average,self,changedByUser)

  object RatingType{
    const val RATING_TYPE_CHOICE="choice"
    const val RATING_TYPE_SCORE="score1to5"
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RatingSubcomponents> {
      override fun createFromParcel(parcel: Parcel) = RatingSubcomponents(parcel)

      override fun newArray(size: Int): Array<RatingSubcomponents?> {
        return arrayOfNulls(size)
      }
    }
  }
}
