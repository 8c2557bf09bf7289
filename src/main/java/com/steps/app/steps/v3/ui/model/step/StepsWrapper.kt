/*
 * Carries places and display items with separate list and search cursors, a result total and named
 * boolean map flags.
 */
package com.steps.app.steps.v3.ui.model.step

data class StepsWrapper(
        var steps: MutableList<Place> = mutableListOf(),
        var items: List<StepsWrapperModel> = mutableListOf(),
        var cursor: String? = null,
        var searchCursor: String? = null,
        var totalResults: Int = 0,
        var mapFlags: HashMap<String, Boolean>? = null

)
