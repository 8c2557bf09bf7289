/*
 * Builds a snackbar message with only a text view, keeping the inherited margins when none are
 * given. It also publishes the shared default margins of 20 dp on each side, none above and 44 dp
 * below.
 */
package app.ui.dialog

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.SingleLayoutBinding
import app.snackbar.SnackbarUtils
import app.util.AppUtils

class TextOnlyItem(val text: String, margins: Rect?) : SnackbarUtils() {
    init {
        if(margins!=null)this.margins = margins
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view: View = inflater.inflate(2131558704, null,
            false)
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131362939)
        if (textView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362939))
        } else {
            val binding = SingleLayoutBinding(view as ConstraintLayout,
                textView, 13)
            textView.text = this.text
            return binding
        }
    }

    companion object {
        /**
         * Both fields name the same Rect object, so a change made through either name shows
         * through both.
         */
        @JvmField
        val defaultMargins: Rect = Rect(AppUtils.intDpToPx(20), 0,
            AppUtils.intDpToPx(20), AppUtils.intDpToPx(44))

        /** The same margins, under the name the one-step map's messages read. */
        @JvmField
        val defaultRect: Rect = defaultMargins
    }
}
