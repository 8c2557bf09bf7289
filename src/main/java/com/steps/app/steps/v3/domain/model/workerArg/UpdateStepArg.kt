/*
 * Holds optional step fields that all default to null, so a caller sets only the ones it has;
 * latitude and longitude are kept as strings.
 */
package com.steps.app.steps.v3.domain.model.workerArg

class UpdateStepArg (
    val imageId:String? =null,
    val stepId:String?=null,
    val context:String? =null,
    val title: String? =null,
    val phone: String? =null,
    val address: String? =null,
    val website: String? =null,
    val locationUpdatedByImage: String? = null,
    val placeId:String?=null,
    val locationId:String?=null,
    val lat:String? = null,
    val lon:String? = null
)
