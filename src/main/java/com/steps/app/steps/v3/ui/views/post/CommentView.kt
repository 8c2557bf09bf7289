/*
 * Renders one post comment or reply: author line, text, attachments, clap count and click
 * handlers. It does this inside a ConstraintLayout that inflates its own layout and keeps the
 * children in a binding. Callers set the mode (through setMode) and the listeners, then call bind
 * with a Post each time the view shows new data. bind writes every visual part from that Post.
 * Nothing is cleared between calls, so each branch sets both the shown and the hidden state of the
 * views it touches. Reply mode shrinks the avatar, adds a start margin and shows the load-more
 * controls.
 */
package com.steps.app.steps.v3.ui.views.post

import ae.isFilePresent
import ae.setDrawableTint
import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.e1_2
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aq.hide
import aq.setOnClick
import aq.show
import cf.AttachmentClickListener
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.post.Attachment
import com.steps.app.steps.v3.domain.model.post.Post
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView
import com.steps.app.steps.v3.ui.views.PostAvatarView
import com.steps.app.steps.v3.ui.views.StepsSeeMoreTextView
import ha.ImageRequestOptions
import hp.DateFormatter
import ii.CommentBinding
import ip.ImageLoadListener
import java.util.Date
import avatar.AvatarMode
import no.TextLengthLimit
import ud.AvatarBinder
import vm.CommentActionListener
import wm.CommentLongClickListener
import x3.k_2
import xo.MentionClickListener
import zo.AttachmentAdapter
import zo.AvatarLoadCallback
import zo.CommentClickListener
import zo.CommentMode
import zo.PostVersion
import zo.TextMentionListener

class CommentView(context: Context, attrSet: AttributeSet?) : ConstraintLayout(context, attrSet) {

    companion object {
        /**
         * Lower bound for the attachment count in bind: a count at or below it hides both image
         * views.
         */
        const val ZERO = 0
    }

    /**
     * Same field that setActionListener assigns, so callers can use either the field or the
     * method.
     */
    @JvmField
    var actionListener: CommentActionListener? = null

    @JvmField
    val binding: CommentBinding

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so its root becomes
     * this view's only child. Every lookup below searches that root's children, and a missing ID
     * throws at construction instead of failing later in bind.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.v3_layout_comment_view, this, false)
        addView(view)
        // Every child of the layout is required; the first one missing aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val commentTextLayout: FrameLayout =
            ViewBindings.findChildViewById(view, R.id.commentTextLayout) ?: missingView(R.id.commentTextLayout)
        val cpbLoader: CircularGradientProgressView =
            ViewBindings.findChildViewById(view, R.id.cpbLoader) ?: missingView(R.id.cpbLoader)
        val imagesBarrier: Barrier =
            ViewBindings.findChildViewById(view, R.id.imagesBarrier) ?: missingView(R.id.imagesBarrier)
        val ivAvatar: PostAvatarView =
            ViewBindings.findChildViewById(view, R.id.ivAvatar) ?: missingView(R.id.ivAvatar)
        val ivPostImage: ShapeableImageView =
            ViewBindings.findChildViewById(view, R.id.ivPostImage) ?: missingView(R.id.ivPostImage)
        val rvCommentImages: RecyclerView =
            ViewBindings.findChildViewById(view, R.id.rvCommentImages) ?: missingView(R.id.rvCommentImages)
        val tvClap: TextView =
            ViewBindings.findChildViewById(view, R.id.tvClap) ?: missingView(R.id.tvClap)
        val tvClapsCount: TextView =
            ViewBindings.findChildViewById(view, R.id.tvClapsCount) ?: missingView(R.id.tvClapsCount)
        val tvLoadMore: TextView =
            ViewBindings.findChildViewById(view, R.id.tvLoadMore) ?: missingView(R.id.tvLoadMore)
        val tvLoaderTitle: TextView =
            ViewBindings.findChildViewById(view, R.id.tvLoaderTitle) ?: missingView(R.id.tvLoaderTitle)
        val tvReply: TextView =
            ViewBindings.findChildViewById(view, R.id.tvReply) ?: missingView(R.id.tvReply)
        val tvText: StepsSeeMoreTextView =
            ViewBindings.findChildViewById(view, R.id.tvText) ?: missingView(R.id.tvText)
        val tvUserName: TextView =
            ViewBindings.findChildViewById(view, R.id.tvUserName) ?: missingView(R.id.tvUserName)
        // The inflated root is cast to ConstraintLayout, so the layout's root element has to be
        // one or construction fails with a ClassCastException.
        binding = CommentBinding(
            view as ConstraintLayout, commentTextLayout, cpbLoader, imagesBarrier, ivAvatar,
            ivPostImage, rvCommentImages, tvClap, tvClapsCount, tvLoadMore, tvLoaderTitle,
            tvReply, tvText, tvUserName, 7
        )
    }

    /**
     * Read by bind to choose the reply sizing. Assigning the field directly skips setupUi, so the
     * reply margin is applied only through setMode.
     */
    @JvmField
    var mode: CommentMode = CommentMode.COMMENT

    @JvmField
    var version: PostVersion = PostVersion.OTHER

    /**
     * Steps run in a fixed order: reply sizing, click listeners, claps, author line, text,
     * attachments, then the avatar image. Each call rewrites all of these, so a recycled view
     * keeps nothing from the previous post.
     */
    fun bind(post: Post, mentionClickListener: MentionClickListener) {
        if (mode == CommentMode.REPLY) {
            val avatarSizeId = R.dimen.avatar_reply_dimen
            val avatarSize = context.resources.getDimensionPixelSize(avatarSizeId)
            binding.ivAvatar.layoutParams.apply {
                binding.ivAvatar.layoutParams.width = avatarSize
                binding.ivAvatar.layoutParams.height = avatarSize
            }
            // Only replies update the load-more link and loader; in comment mode those views keep
            // whatever visibility they already had.
            setReplyLoadMore(post)
        }
        setupClickListeners(post)
        setClapsCount(post)
        val formatResId = R.color.grey_divider_sign_up
        val colorTime = k_2.getColor(context, formatResId)
        val span = SpannableStringBuilder()
        // Kotlin evaluates arguments left to right, so the start is the length before the append
        // and the end is the length after it. For example, if the builder holds 0 chars and the
        // append adds 9, the span covers 0 to 9, exactly the new text.
        span.setSpan(StyleSpan(Typeface.BOLD),
                span.length,
                span.append(
                    e1_2.e0(e1_2.h(20, post.creatorPreview.displayName)) + " \u2022 "
                ).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // A createdAt of zero or less adds no date, leaving the name and a trailing bullet.
        if (post.createdAt > 0) {
            span.setSpan(ForegroundColorSpan(colorTime),
                    span.length,
                    span.append(
                        DateFormatter.format(Date(post.createdAt))
                    ).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // An edited post gets a second bold bullet, then the edited label in the same grey as the
        // date.
        if (post.isEdited) {
            span.setSpan(StyleSpan(Typeface.BOLD),
                    span.length,
                    span.append(" \u2022 ").length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            span.setSpan(ForegroundColorSpan(colorTime),
                    span.length,
                    span.append(
                        context.getString(R.string.edited)
                    ).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.tvUserName.text = span
        binding.ivAvatar.mode = AvatarMode.POST_PROFILE_AVATAR
        binding.commentTextLayout.background.setDrawableTint(k_2.getColor(context, R.color.white))
        // The mention listener is set before the visibility check, so a hidden text view still
        // carries a listener for this post.
        binding.tvText.setOnMentionClickListener(
            TextMentionListener(mentionClickListener, post, 1)
        )
        // Only the first text segment decides visibility: if it is blank, the whole text view is
        // hidden even when later segments hold text.
        if (post.textArray.isNotEmpty() && post.textArray[0].text.isNotBlank()) {
            binding.tvText.apply {
                show()
                setTextColor(
                    k_2.getColor(context, R.color.charcoal_grey)
                )
                setTextMaxLength(TextLengthLimit.COMMENTS)
                setSeeMoreTextColor(R.color.cool_grey)
                setSeeMoreText(context.getString(R.string.more), "")
                setContent(post.textArray)
                isMainPost = post.isMain
            }
        } else {
            binding.tvText.hide()
        }
        val attachmentsSize = post.attachments.size
        // Three cases: none hides both views, one uses the single image view, more than one uses
        // the grid.
        if (attachmentsSize > ZERO) {
            // With two columns, 3 attachments fill two rows, the second row holding one cell. A
            // new adapter is created on every bind.
            if (attachmentsSize > 1) {
                binding.rvCommentImages.run {
                    visibility = View.VISIBLE
                    binding.ivPostImage.visibility = View.GONE
                    adapter = AttachmentAdapter(
                        post.attachments,
                        AttachmentClickListener(2, this@CommentView, post)
                    )
                    layoutManager = GridLayoutManager(this@CommentView.context, 2)
                    setHasFixedSize(true)
                }
            } else {
                binding.ivPostImage.visibility = View.VISIBLE
                binding.rvCommentImages.visibility = View.GONE
                setImage(post.attachments[0])
            }
        } else {
            binding.ivPostImage.visibility = View.GONE
            binding.rvCommentImages.visibility = View.GONE
        }
        val avatarView = binding.ivAvatar
        val image = post.creatorPreview.image
        val displayName = post.creatorPreview.displayName
        // Without an image the avatar falls back to the user's name
        if (image.isEmpty()) {
            avatarView.setUserName(displayName)
        }
        avatarView.mode = AvatarMode.POST_PROFILE_AVATAR
        // The request is center-cropped and passed to AvatarBinder.loadImage; AvatarLoadCallback
        // receives the load outcome for this avatar view.
        val avatarRequest = Glide.with(avatarView.context).a().centerCrop()
        AvatarBinder.loadImage(avatarRequest, image)
            .G(ImageLoadListener(null, AvatarLoadCallback(avatarView, 2)))
            .into(avatarView)
    }

    fun setActionListener(commentActionListener: CommentActionListener) {
        actionListener = commentActionListener
    }

    /**
     * Stores the mode and applies the reply margin at once. Call it before bind, since bind reads
     * mode for the avatar size.
     */
    fun setMode(mode: CommentMode) {
        this.mode = mode
        setupUi(mode)
    }

    fun setVersion(version: PostVersion) {
        this.version = version
    }

    /**
     * Loads one attachment into the single image view, sized to that view's current width and
     * height, with a placeholder drawable.
     */
    private fun setImage(attachment: Attachment) {
        val imageView = binding.ivPostImage
        val requestOptions = ImageRequestOptions()
            .dontTransition()
            .centerCrop()
            .override(imageView.width, imageView.height)
        // A file present at localPath is loaded directly, so the remote copy is requested only
        // when there is no local file.
        if (attachment.localPath.isFilePresent()) {
            val request = Glide.with(imageView.context)
                .a()
                .apply(requestOptions)
            AvatarBinder.applyDefaultOptions(request, imageView.context)
            request.H(attachment.localPath)
                .g(R.drawable.placeholder)
                .into(imageView)
        } else {
            val request = Glide.with(imageView.context)
                .a()
                .apply(requestOptions)
            AvatarBinder.applyDefaultOptions(request, imageView.context)
            // The remote address is built from imageId with a fixed 500 by 500 request size,
            // whatever the view's size.
            val imageUrl = String.format("https://api.photos.example/v1/image/%s?reason=%s&width=%d&height=%d",
                    attachment.imageId, "show_post_attachments", 500, 500)
            request.I(imageUrl)
                .g(R.drawable.placeholder)
                .into(imageView)
        }
    }

    /**
     * Clap text turns azul when the user has clapped, otherwise charcoal grey.
     */
    private fun setClapsCount(post: Post) {
        binding.tvClap.setTextColor(
            if (post.isClappedByUser) k_2.getColor(context, R.color.azul)
            else k_2.getColor(context, R.color.charcoal_grey)
        )
        binding.tvClapsCount.run {
            // A count of zero hides the number, but its text is still set to 0.
            visibility = if (post.clapsCount > 0) View.VISIBLE else View.GONE
            text = "${post.clapsCount}"
        }
    }

    /**
     * Each tappable child gets its own listener holding this view and the post, with a distinct
     * integer argument. One long-click listener instance is shared by the name, the text and the
     * root.
     */
    private fun setupClickListeners(post: Post) {
        binding.tvClap.setOnClick(CommentClickListener(this, post, 0))
        binding.ivAvatar.setOnClick(CommentClickListener(this, post, 1))
        binding.tvUserName.setOnClick(CommentClickListener(this, post, 2))
        binding.tvClapsCount.setOnClick(CommentClickListener(this, post, 3))
        CommentLongClickListener(4, this, post).also {
            binding.tvUserName.setOnLongClickListener(it)
            binding.tvText.setOnLongClickListener(it)
            binding.root.setOnLongClickListener(it)
        }
        binding.tvReply.setOnClick(CommentClickListener(this, post, 4))
        binding.tvLoadMore.setOnClick(CommentClickListener(this, post, 5))
        binding.ivPostImage.setOnClick(CommentClickListener(this, post, 6))
    }

    private fun setReplyLoadMore(post: Post) {
        // A null or blank cursor hides the load-more link.
        binding.tvLoadMore.visibility = if (post.cursor.isNullOrBlank()) View.GONE else View.VISIBLE
        // The loader and its title follow the same flag, so they are always shown or hidden
        // together.
        binding.cpbLoader.visibility = if (post.isLoadingMore) View.VISIBLE else View.GONE
        binding.tvLoaderTitle.visibility = if (post.isLoadingMore) View.VISIBLE else View.GONE
    }

    private fun setupUi(mode: CommentMode) {
        if (mode == CommentMode.REPLY) {
            // The cast requires RecyclerView.LayoutParams, so reply mode can only be set once this
            // view has RecyclerView item params. Only the start margin is set; the other three
            // become zero.
            layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                setMargins(context.resources.getDimensionPixelSize(R.dimen.avatar_reply_margin), 0, 0, 0)
            }
        }
    }
}
