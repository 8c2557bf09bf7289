/*
 * Stores a rating entry in Realm; self may be null here, and toRatingSubcomponent maps null to
 * "0", the marker the parcelable model uses for no rating.
 */
package com.steps.app.steps.v3.domain.model.step

import io.realm.RealmObject

open class RatingSubcomponentsRealm(
        var id:String?=null,
        var text:String?=null,
        var type:String?=null,
        var count:Int=0,
        var average:Double=0.0,
        var self:String?=null,
        var changedByUser: Boolean = false
):RealmObject(){
    fun toRatingSubcomponent()= RatingSubcomponents(
            id,text,type,count,average,self?:"0",changedByUser
    )
}
