/*
 * Pairs a map with a logined flag.
 */
package app.subscribe

import com.steps.app.steps.v3.ui.model.map.StMap

data class ProvideMap(val map: StMap, val logined: Boolean)
