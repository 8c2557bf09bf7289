/*
 * Shows a nested post inside a framed container: the creator's avatar and name, a date line with
 * an optional admin label, the description text and at most one gallery image loaded with Glide.
 * Callers set the listeners and then call bind. Every click that bind wires up reports to the
 * PostActionListener field. The hideMenu flag comes from a style attribute in init and can be
 * changed later; it controls the menu icon. The gallery image sits in a ViewStub that is inflated
 * on first access.
 */
package com.steps.app.steps.v3.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import aq.AnalyticsLogger
import com.bumptech.glide.Glide
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.post.Post
import ha.ImageRequestOptions
import hi.ViewStyleables
import hp.DateFormatter
import ii.SecondaryPostBinding
import avatar.AvatarColor
import no.NoOpActionListener
import no.TextLength
import ud.AvatarBinder
import vm.PostActionListener
import xo.MentionClickListener
import java.util.Date
import java.util.Locale

class SecondaryPostView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    /**
     * The click lambdas built in bind read this field when they fire, so calling setActionListener
     * after bind still takes effect.
     */
    private var actionListener: PostActionListener = NoOpActionListener()
    /**
     * This listener is handed to the description only during bind, so it must be set before bind
     * to reach the text.
     */
    private var mentionClickListener: MentionClickListener? = null
    fun setMentionClickListener(listener: MentionClickListener?) {
        mentionClickListener = listener
    }

    fun setActionListener(actionListener: PostActionListener) {
        this.actionListener = actionListener
    }

    val binding: SecondaryPostBinding

    /**
     * The false initializer sets the field without running this setter. The setter first runs from
     * init, after binding has been built.
     */
    var hideMenu: Boolean = false
        set(value) {
            field = value
            binding.ivPostMenu.isVisible = value.not()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.v3_layout_nested_post, this)
        // The first child view that cannot be found fails with its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        binding = SecondaryPostBinding(
            this,
            ViewBindings.findChildViewById(this, R.id.ivNestedCreatorAvatar) as AvatarView?
                ?: throw missingView(R.id.ivNestedCreatorAvatar),
            ViewBindings.findChildViewById(this, R.id.ivNestedPhotosIcon) as ImageView? ?: throw missingView(R.id.ivNestedPhotosIcon),
            ViewBindings.findChildViewById(this, R.id.ivPostGalleryImage) as ViewStub? ?: throw missingView(R.id.ivPostGalleryImage),
            ViewBindings.findChildViewById(this, R.id.ivPostMenu) as ImageView? ?: throw missingView(R.id.ivPostMenu),
            ViewBindings.findChildViewById(this, R.id.tvDate) as TextView? ?: throw missingView(R.id.tvDate),
            ViewBindings.findChildViewById(this, R.id.tvNestedPostDescription) as StepsSeeMoreTextView?
                ?: throw missingView(R.id.tvNestedPostDescription),
            ViewBindings.findChildViewById(this, R.id.tvPostCreator) as TextView? ?: throw missingView(R.id.tvPostCreator),
        )
        // Attribute index 0 is the hideMenu flag. Assigning it through the setter updates the menu
        // icon's visibility at once.
        context.obtainStyledAttributes(attributeSet, ViewStyleables.SecondaryPostView).apply {
            hideMenu = getBoolean(0, false)
        }.recycle()
        setBackgroundResource(R.drawable.v3_bg_nested_post)
        val padding = AnalyticsLogger.dp(16)
        setPadding(0, padding, 0, padding)
    }

    // Inflates the gallery image stub on first use.
    private val ivPostGalleryImage: ImageView by lazy { binding.ivPostGalleryImage.inflate() as ImageView }

    fun bind(parent: Post, post: Post) {
        binding.apply {
            // This is reset on every bind, so a reused view does not keep the icon from an earlier
            // post that had several attachments.
            ivNestedPhotosIcon.visibility = View.GONE
            // The qualified name refers to the lazily inflated ImageView. Inside binding.apply, a
            // bare ivPostGalleryImage resolves to the binding's ViewStub instead. Touching the
            // lazy property here inflates the stub on the first bind, and later binds reuse the
            // same ImageView. These clicks open the parent post's attachments at index 0.
            this@SecondaryPostView.ivPostGalleryImage.setOnClickListener { actionListener.onGalleryClick(0, this@SecondaryPostView.ivPostGalleryImage, parent, ArrayList(parent.attachments)) }
            tvNestedPostDescription.setOnClickListener { actionListener.onGalleryClick(0, this@SecondaryPostView.ivPostGalleryImage, parent, ArrayList(parent.attachments)) }
            setOnClickListener { actionListener.onGalleryClick(0, ivPostGalleryImage, parent, ArrayList(parent.attachments)) }

            ivNestedCreatorAvatar.setOnClickListener { actionListener.showProfile(post.creatorPreview.id, post.creatorPreview.steps, ivPostGalleryImage) }
            tvPostCreator.setOnClickListener { actionListener.showProfile(post.creatorPreview.id, post.creatorPreview.steps, ivPostGalleryImage) }

            // A bot post gets the fixed bot image; any other post gets its avatar loaded in red
            // with the display name.
            if (isBotPost(post)) {
                ivNestedCreatorAvatar.setImageResource(R.drawable.ic_bot_image)
            } else {
                AvatarBinder.loadAvatarOrComplaint(
                    ivNestedCreatorAvatar,
                    post.creatorPreview.image,
                    AvatarColor.RED,
                    post.creatorPreview.displayName,
                    R.color.white_two
                )
            }

            tvPostCreator.text = post.creatorPreview.displayName
            // bind can show the menu icon but never hides it; hiding is done only through the
            // hideMenu setter.
            if (hideMenu.not()) {
                AnalyticsLogger.show(ivPostMenu)
            }
            // An admin creator gets the admin_contributor string and a bullet in front of the
            // formatted date; anyone else gets only the date.
            val adminLabel = if (post.creatorPreview.isAdminIndicator) "${context.getString(R.string.admin_contributor)} \u2022 " else ""
            tvDate.text = adminLabel + DateFormatter.format(Date(post.createdAt))
            tvNestedPostDescription.setOnMentionClickListener(mentionClickListener)
            tvNestedPostDescription.setSeeMoreTextColor(R.color.cool_grey)
            tvNestedPostDescription.setSeeMoreText(context.getString(R.string.show_more).lowercase(Locale.ROOT), "")
            if (post.attachments.isNotEmpty()) {
                AnalyticsLogger.show(this@SecondaryPostView.ivPostGalleryImage)
                // With more than one attachment, the photos icon appears. The image click is
                // replaced so it opens this post's own gallery instead of the parent's.
                if (post.attachments.size > 1) {
                    ivNestedPhotosIcon.visibility = View.VISIBLE
                    this@SecondaryPostView.ivPostGalleryImage.setOnClickListener { openGallery(post) }
                }
                // Only the attachment at DEFAULT_INDEX is shown, and a null id becomes an empty
                // string in the URL.
                val imageUrl = post.attachments[DEFAULT_INDEX].id ?: ""
                // The image is requested at 500 by 500 from the photo endpoint, with the
                // attachment id inserted into the path.
                val request = Glide.with(context).load(
                    String.format(
                        "https://api.photos.example/v1/image/%s?reason=%s&width=%d&height=%d",
                        imageUrl,
                        "showing_change_map_in_step_profile",
                        500,
                        500
                    )
                )
                AvatarBinder.configureRequest(request, context)
                request.A(ImageRequestOptions().build()).g(2131232209)
                    .into(this@SecondaryPostView.ivPostGalleryImage)
                // The description length limit depends on the image: TextLength.DEFAULT with an
                // image, TextLength.NESTED_POST without one.
                tvNestedPostDescription.setContent(post.textArray)
                tvNestedPostDescription.setTextMaxLength(TextLength.DEFAULT)
            } else {
                tvNestedPostDescription.setContent(post.textArray)
                tvNestedPostDescription.setTextMaxLength(TextLength.NESTED_POST)
                // Without attachments the image view is hidden, so a reused view does not keep an
                // earlier image.
                AnalyticsLogger.hide(this@SecondaryPostView.ivPostGalleryImage)
            }
        }
    }

    private fun openGallery(post: Post) {
        actionListener.onGalleryClick(
            DEFAULT_INDEX,
            ivPostGalleryImage,
            post,
            ArrayList(post.attachments)
        )
    }

    /**
     * True only when there are at least two attachments and the first is flagged isGoogleBot and
     * has html attributions. A single-attachment post is never treated as a bot post.
     */
    fun isBotPost(post: Post): Boolean =
        post.attachments.size > 1 && post.attachments[0].isGoogleBot &&
            post.attachments[0].htmlAttributions.isNotEmpty()

    companion object {
        // Selects the attachment whose image is loaded and is also the start index passed to the
        // gallery.
        private const val DEFAULT_INDEX = 0
    }
}
