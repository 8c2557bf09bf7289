/*
 * Defers an attachment's image load until its view has been laid out. The adapter attaches this
 * listener when the image view is not yet measured. On the first layout change the listener starts
 * the center-cropped image load, passes an ImageLoadFailureHandler for errors, and hides the
 * progress indicator once the image is ready.
 */
package app.feed

import android.view.View
import app.image.DbUtil
import app.ui.anim.GlideResourceImage
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.steps.app.steps.v3.ui.model.post.Attachment

class AttachmentLoadListener (
    private val holder: AttachmentViewHolder,
    private val attachment: Attachment
): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener unregisters itself first, so the load runs once per attachment rather than
        // on every later relayout.
        view.removeOnLayoutChangeListener(this)
        val imageUrl = attachment.imageId.orEmpty()
        val image = GlideResourceImage(
            image = imageUrl,
            reason = "preload_images_for_place_profile",
            blurString = attachment.blurhash
        )
        DbUtil.loadImage(
            target = holder.binding.ivAttachment,
            image = image,
            options = RequestOptions()
                .centerCrop(),
            failedImage = ImageLoadFailureHandler(holder, attachment),
            doOnReady = { (holder.binding.endView as CircularProgressIndicator).hide() }
        )
    }
}
