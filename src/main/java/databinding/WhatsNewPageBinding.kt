/*
 * Holds the views of one what's-new page, built from the whats_new_page layout, with the coloured
 * panel as the page's root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.R

/** Binding of one what's-new page (layout whats_new_page); the root is the coloured panel. */
class WhatsNewPageBinding(
    val panel: LinearLayout,
    val image: ImageView,
    val button: MaterialButton,
    val tvTitle: TextView,
    val tvDescription: TextView,
) : ViewBinding {
    override fun getRoot(): View = panel

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WhatsNewPageBinding {
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            val root = inflater.inflate(R.layout.whats_new_page, parent, attachToParent) as LinearLayout
            // requireViewById throws when an id is missing, so a layout change that removes one of
            // these views fails here at inflation, not at a later use.
            return WhatsNewPageBinding(
                root, root.requireViewById<ImageView>(R.id.image), root.requireViewById<MaterialButton>(R.id.button),
                root.requireViewById<TextView>(R.id.tvTitle), root.requireViewById<TextView>(R.id.tvDescription),
            )
        }
    }
}
