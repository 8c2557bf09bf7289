/*
 * Carries the possibly null place and the clicked entry's id.
 */
package app.place2

import com.steps.app.steps.v3.ui.model.step.Place

data class CloseModel(
    val step: Place?,
    val clickableId: Int
)
