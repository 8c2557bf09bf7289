/*
 * Place profile event that wraps a single Place value.
 */
package app.place

import com.steps.app.steps.v3.ui.model.step.Place

data class EditTags(val step: Place) : PlaceProfileEvent
