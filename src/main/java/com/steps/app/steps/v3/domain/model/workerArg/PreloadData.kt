/*
 * Groups optional post, step and map ids, each null unless given.
 */
package com.steps.app.steps.v3.domain.model.workerArg

data class PreloadData(val postId: String? = null, val stepId: String? = null, val mapId: String? = null)
