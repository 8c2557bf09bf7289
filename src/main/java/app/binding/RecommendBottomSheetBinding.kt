/*
 * Inflates the recommend_bottom_sheet layout and keeps its category list, its experience text
 * field, the upload link and the done button. Each child is fetched with requireViewById, so a
 * layout missing any of them fails at inflate time with IllegalArgumentException instead of
 * leaving a null field.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.steps.app.steps.R

/** Binding of the recommendation sheet (RecommendBottomSheetDialog) (layout recommend_bottom_sheet): the categories, the text, the upload link and the done button. */
class RecommendBottomSheetBinding(
    private val rootView: LinearLayout,
    val rvCategories: RecyclerView,
    val etShareExperience: EditText,
    val tvUpload: TextView,
    val btnDone: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): RecommendBottomSheetBinding {
            // Inflating with attach false still lets parent supply layout params, and it returns
            // the LinearLayout root itself for the cast.
            val root = inflater.inflate(R.layout.recommend_bottom_sheet, parent, false) as LinearLayout
            // Attachment is done here by hand, and with a null parent the request is skipped
            // silently.
            if (attachToParent) parent?.addView(root)
            return RecommendBottomSheetBinding(
                root,
                root.requireViewById(R.id.rvCategories),
                root.requireViewById(R.id.etShareExperience),
                root.requireViewById(R.id.tvUpload),
                root.requireViewById(R.id.btnDone),
            )
        }
    }
}
