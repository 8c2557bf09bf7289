/*
 * Holds a map with its paid state as one map UI state; toString prints both fields as Banner(...).
 */
package app.explore.model

import app.billing.PaidState
import com.steps.app.steps.v3.ui.model.map.StMap

data class BannerModel(
    val map : StMap,
    val paidState: PaidState
) : MapUiState() {
    override fun toString(): String = "Banner(map=$map, paidState=$paidState)"
}
