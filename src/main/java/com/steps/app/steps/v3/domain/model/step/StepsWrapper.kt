/*
 * Holds one page of step results: plain steps, mixed list items, paging cursors, a total count and
 * named boolean flags.
 */
package com.steps.app.steps.v3.domain.model.step

import java.util.ArrayList
import java.util.HashMap

data class StepsWrapper(
  var steps: List<StepModel> = ArrayList(),
  var items: List<StepsWrapperModel> = ArrayList(),
  var cursor: String? = null,
  var searchCursor: String? = null,
  var totalResults: Int = 0,
  var mapFlags: HashMap<String, Boolean>? = null
)
