/*
 * Screen event carrying a show flag together with the StMap it applies to.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.map.StMap

data class ShowMenuAndSafetyTooltip(val show: Boolean, val map: StMap) : ScreenEvent()
