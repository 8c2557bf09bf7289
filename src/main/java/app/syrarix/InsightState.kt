/*
 * Screen state: a live map, adapter items and fragment arguments, each nullable.
 */
package app.syrarix

import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.step.Place

data class InsightState(
	val liveMap: StMap?,
	val steps: List<ItemBase>?,
	val newStepInsightArguments: OpenFragmentsInsightArgs?
) {
	override fun toString(): String =
		"State(liveMap=$liveMap, steps=$steps, newStepInsightArguments=$newStepInsightArguments)"
}
