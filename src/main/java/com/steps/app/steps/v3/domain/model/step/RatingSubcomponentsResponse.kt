/*
 * Holds a rating entry parsed by Gson from the server's JSON fields and turns it into the Realm
 * form.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RatingSubcomponentsResponse(
    @SerializedName("id")
    @Expose
    private val id:String?=null,
    @SerializedName("text")
    @Expose
    private val text:String?=null,
    @SerializedName("type")
    @Expose
    private val type:String?=null,
    @SerializedName("count")
    @Expose
    private val count:Int=0,
    @SerializedName("average")
    @Expose
    private val average:Double=0.0,
    @SerializedName("self")
    @Expose
    private val self:String?=null
){
    /**
     * A null or empty self becomes "0", so stored entries share one marker for no rating.
     */
    private fun self() = if ((self?.length?:0)==0) "0" else self

    /**
     * changedByUser starts false because the parsed data carries no local change.
     */
    fun toRealm() = RatingSubcomponentsRealm(id,text,type,count,average,self(),false)
}
