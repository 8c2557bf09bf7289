package ui.recommenders

import android.widget.TextView
import app.binding.ProfileItemBinding
import com.google.android.material.imageview.ShapeableImageView

/** The profile item row's views under the names the recommenders list reads. */
val ProfileItemBinding.avUserAvatar: ShapeableImageView get() = avatar

val ProfileItemBinding.tvRecommendation: TextView get() = title
