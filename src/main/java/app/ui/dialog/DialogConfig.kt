/*
 * Bundles a search listener, a host and a binding that start null and are set later, and fixed
 * dialog margins.
 */
package app.ui.dialog

import android.graphics.Rect
import app.binding.CardVariantBinding
import app.host.HostFragment
import app.search.SearchPresenter
import app.util.AppUtils

class DialogConfig(
    val listener: SearchPresenter
) {
    var host: HostFragment? = null
    var controller: CardVariantBinding? = null
    val margins = Rect(AppUtils.intDpToPx(12), 0, AppUtils.intDpToPx(12), AppUtils.intDpToPx(44))
}
