/*
 * Mutable holder for one media folder: an id, display fields, selection flags and its list of
 * LocalMedia items.
 */
package com.steps.app.steps.v3.domain.model.gallery

import java.util.ArrayList

data class LocalMediaFolder(
    var bucketId: Long = -1,
    var name: String? = null,
    var firstImagePath: String? = null,
    var imageNum: Int = 0,
    var isChecked: Boolean = false,
    var isCameraFolder: Boolean = false,
    var data: ArrayList<LocalMedia> = arrayListOf()
)
