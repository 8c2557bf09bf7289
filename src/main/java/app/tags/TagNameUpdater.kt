/*
 * Writes into a shared MutableState. With kind 0 it stores the argument as a String; with any
 * other kind it stores the layout size of the argument. An argument of the wrong type throws.
 */
package app.tags

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class TagNameUpdater(
    private val state: MutableState<Any>,
    private val kind: Int
) : Function1<Any, Unit> {
	override operator fun invoke(immutablePoint: Any) {
		when (kind) {
			0 -> {
				val item = immutablePoint as String
				state.value = item
			}
			else -> {
				val measurement = immutablePoint as LayoutCoordinates
				state.value = measurement.size
			}
		}
	}
}
