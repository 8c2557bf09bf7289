/*
 * Holds the what's-new sheet's views, built from the whats_new_sheet layout: the pager that shows
 * the pages, the tab indicator and the skip and next buttons.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.steps.app.steps.R

/** Binding of the what's-new sheet (layout whats_new_sheet): the pages, their indicator and the skip and next buttons. */
class WhatsNewSheetBinding(
    private val rootView: LinearLayout,
    val btnSkip: TextView,
    val viewPager: ViewPager2,
    val indicator: TabLayout,
    val nextButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WhatsNewSheetBinding {
            // The layout's root must be a LinearLayout, or this cast throws.
            val root = inflater.inflate(R.layout.whats_new_sheet, parent, attachToParent) as LinearLayout
            // Each view is looked up by id under the root, and a missing id throws at inflation
            // instead of leaving a null field for a later call to hit.
            return WhatsNewSheetBinding(
                root, root.requireViewById<TextView>(R.id.btnSkip), root.requireViewById<ViewPager2>(R.id.viewPager),
                root.requireViewById<TabLayout>(R.id.indicator), root.requireViewById<MaterialButton>(R.id.nextButton),
            )
        }
    }
}
