/*
 * View binding for the review sheet. inflate loads the layout once and resolves its three child
 * views, so the sheet reaches them through fields.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.steps.app.steps.R

/** Binding of the review sheet (CreateReviewBottomSheet) (layout create_review): the review text, the upload link and the done button. */
class CreateReviewBinding(
    private val rootView: LinearLayout,
    val etShareExperience: EditText,
    val tvUpload: TextView,
    val btnDone: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CreateReviewBinding {
            val root = inflater.inflate(R.layout.create_review, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            // requireViewById throws for a missing id, so no field is ever null.
            return CreateReviewBinding(
                root,
                root.requireViewById(R.id.etShareExperience),
                root.requireViewById(R.id.tvUpload),
                root.requireViewById(R.id.btnDone),
            )
        }
    }
}
