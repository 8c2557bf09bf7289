/*
 * Mutable pair of a name and a boolean value. The companion constants are flag names that can be
 * used as the name.
 */
package com.steps.app.steps.v3.domain.model.step

class ExtraFlag(
    var name: String,
    var value: Boolean
) {
    companion object {
        const val SHOULD_SHOW_TAGS_SELECTION_MODAL = "SHOULD_SHOW_TAGS_SELECTION_MODAL"
        const val SHOULD_SHOW_RATING_MODAL = "SHOULD_SHOW_RATING_MODAL"
    }
}
