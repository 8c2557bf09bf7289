/*
 * Holds the binding for a friend tag row. It also provides a shared helper that loads one avatar
 * image string into an image view through loadImage. The adapter calls this helper once for each
 * avatar it shows.
 */
package app.tag.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FriendTagBinding
import app.ui.anim.GlideResourceImage
import app.ui.anim.GlideTransformOptions
import app.ui.image.loadImage
import com.google.android.material.imageview.ShapeableImageView

internal class FriendTagViewHolder(val binding : FriendTagBinding) : RecyclerView.ViewHolder(binding.root) {
	companion object {
		const val FRIEND_VIEW_TYPE = 2
		
		fun loadAvatar(view : ShapeableImageView, image : String) {
			view.loadImage(GlideResourceImage(image = image), options = GlideTransformOptions(0, 1, true))
		}
	}
}
