package com.steps.app.steps.v3.domain.model

import com.steps.app.steps.v3.ui.model.gallery.LocalMedia
import java.util.ArrayList

/**
 * 相册文件夹实体
 */
data class LocalMediaFolder(
    var bucketId: Long = -1,
    var name: String? = null,
    var firstImagePath: String? = null,
    var imageNum: Int = 0,
    var isChecked: Boolean = false,
    var isCameraFolder: Boolean = false,
    var data: ArrayList<LocalMedia> = arrayListOf()
)
