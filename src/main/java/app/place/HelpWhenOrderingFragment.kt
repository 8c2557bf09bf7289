/*
 * Shows the how-to-order help page in Compose. A tips text read from resources and a fixed list of
 * three help steps go to HelpWhenOrderingPage, and the page's close action calls closeFragment.
 */
package app.place

import com.steps.app.steps.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sheet2.ScreenName
import app.util.createComposeView
import app.accesspermission.CookTheme as AppTheme

@ScreenName(name = "HelpWhenOrderingFragment")
class HelpWhenOrderingFragment : HiltBaseActivityFragment() {
    /**
     * The page receives the steps in this order. Each HelpStep takes a drawable, a title string
     * and a description string, all given as resource ids.
     */
    val helpSteps = listOf(
        HelpStep(R.drawable.status_blue_question_icon, R.string.global_placeOrder, R.string.place_howToOrderOption1dec),
        HelpStep(R.drawable.status_blue_cap_icon, R.string.global_pickUp, R.string.global_generic_placeOrderFromAppText),
        HelpStep(R.drawable.status_blue_question_icon, R.string.global_placeOrder, R.string.place_howToOrderOption1dec)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(this) {
            AppTheme {
                // Read through the fragment's getString, which needs the fragment attached to a
                // context when the content composes.
                val text = getString(R.string.global_generic_placeOrderFromAppTips)
                HelpWhenOrderingPage(
                    text,
                    helpSteps
                ) {
                    // Closing the page pops this screen off the activity's back stack (the
                    // program opens it there; it has no navigation graph).
                    closeFragment()
                }
            }
        }
    }
}
