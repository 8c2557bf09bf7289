package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleLayoutBinding
import app.binding.StepsBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.v3.ui.views.UserLikedView

/**
 * Binding of the place profile's header row (MapUpdateAdapter, PlaceHeaderHolder): the place's
 * texts, its recommenders, the gluten-free identify block, its info and its menu row.
 */
class PlaceBinding(
    val root: ConstraintLayout,
    val avUser: ShapeableImageView,
    val cardShareExperience: MaterialCardView,
    val dividerBottomGf: View,
    val dividerBottomMenu: View,
    val dividerTopGf: View,
    val layoutGfInfo: SingleLayoutBinding,
    val layoutMenu: PlaceMenuBinding,
    val layoutGfIdentify: StepsBinding,
    val rvTagsOrCategories: RecyclerView,
    val tvAddress: TextView,
    val tvCall: TextView,
    val tvDescription: TextView,
    val tvHours: TextView,
    val tvTitle: TextView,
    val tvTagsTitle: TextView,
    val tvWebsite: TextView,
    val userLikedView: UserLikedView,
) {
    /**
     * The names PlaceHeaderHolder reads: the tags list, the gluten-free identify block that it
     * expands, the menu row and the gluten-free info below them.
     */
    val recycler: RecyclerView get() = rvTagsOrCategories
    val expandBlock: StepsBinding get() = layoutGfIdentify
    val header: PlaceMenuBinding get() = layoutMenu
    val bottomBlock: SingleLayoutBinding get() = layoutGfInfo
}
