/*
 * Renders a post card in one of two layouts: a compact header with creator, role and date, or a
 * full body with the step's title, icon, address, creator and distance. bind calls the base class
 * first, then picks the layout from the collapsed, announcement and feed flags, fills only that
 * layout and hides the other. The launch line and the "view more" link are set after the layout
 * choice, for either layout. setClickListeners maps each tappable view in both layouts to a
 * PostClickAction passed to the inherited onPostClicked.
 */
package com.steps.app.steps.v3.ui.views.post

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.text.bold
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.lifecycle.e1_2
import androidx.recyclerview.widget.RecyclerView

import aq.throttleClicks

import com.bumptech.glide.Glide
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.post.Post

import ha.ImageRequestOptions

import hp.dateToPostCardString

import ip.ImageLoadListener
import ip.MentionSpan

import java.util.Date

import lb.setOptionalText

import avatar.AvatarColor
import avatar.AvatarMode

import ud.setImage

import xo.MentionClickListener

import zo.BasePostView
import zo.PostVersion

class MainPostView : BasePostView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A distance is shown only when shouldShowDistance is set and formedDistanceToPoint is
     * non-null. In every other case the map_view label is shown, so the view never keeps text from
     * an earlier bind.
     */
    private fun setDistance(post: Post) {
        binding.postBody.tvDistance.text = if (post.shouldShowDistance) {
            post.formedDistanceToPoint ?: context.getString(R.string.map_view)
        } else {
            context.getString(R.string.map_view)
        }
    }

    private fun setStepAddress(post: Post) {
        binding.postBody.tvStepAddress.setOptionalText(post.stepAddress)
    }

    /**
     * Takes the text of the first titleTextArray entry whose textType is "step_tag", or stepTitle
     * if there is none. The avatar gets that title uppercased, or an empty name when both are
     * null.
     */
    private fun setStepHeaderInfo(post: Post) {
        val stepTag = post.titleTextArray
            .find { it.textType == "step_tag" }
        val stepTitle = stepTag?.text ?: post.stepTitle
        binding.postBody.tvStepName.text = stepTitle
        binding.postBody.ivStepIcon.setUserName(stepTitle?.uppercase() ?: "")
        binding.postBody.ivStepIcon.setMode(AvatarMode.POST_STEP_AVATAR)
        // An empty stepThumbnail skips the request. The listener also sets the loaded drawable
        // directly on the icon.
        if (post.stepThumbnail.isNotEmpty()) {
            Glide.with(context)
                .load(
                    String.format(
                        "https://api.trailapp.example/v1/userthumbnail/%s?reason=%s",
                        post.stepThumbnail,
                        "showing_image"
                    )
                )
                .apply(ImageRequestOptions().avatarOptions())
                .listener(ImageLoadListener(null) { drawable ->
                    binding.postBody.ivStepIcon.setImageDrawable(drawable)
                })
                .into(binding.postBody.ivStepIcon)
        } else {
            // Clearing cancels any pending load into this reused view, so it cannot show an
            // earlier post's step image.
            Glide.with(context).clear(binding.postBody.ivStepIcon)
        }
    }

    private fun setStepHeaderUserInfo(post: Post) {
        // Bot posts get a fixed drawable instead of the creator's image.
        if (isBotPost(post)) {
            binding.postHeader.ivCreatorAvatar.setImageResource(R.drawable.ic_bot_image)
        } else {
            binding.postHeader.ivCreatorAvatar.setImage(
                post.creatorPreview.image,
                AvatarColor.RED,
                post.creatorPreview.displayName,
                R.color.white_two
            )
        }
        // A pinned post with a null stepId hides the pin.
        binding.postHeader.ivPin.visibility =
            if (post.isPinned && post.stepId != null) View.VISIBLE else View.GONE
        binding.postHeader.tvPostCreator.text = post.creatorPreview.displayName

        // The admin label takes precedence over the discoverer label. For example, an announcement
        // by an admin with createdAt > 0 builds dot, admin_contributor, dot, date.
        binding.postHeader.tvPostInfo.text = buildString {
            append("")
            val dot = context.getString(R.string.dot)
            if (post.isAnnouncement) append(dot)
            if (post.creatorPreview.isAdminIndicator) {
                append(context.getString(R.string.admin_contributor))
                append(dot)
            } else if (post.creatorPreview.isDiscovererIndicator) {
                append(context.getString(R.string.discoverer))
                append(dot)
            }
            if (post.createdAt > 0) {
                append(Date(post.createdAt).dateToPostCardString())
            }
        }
        val postTypeView = binding.postHeader.tvPostType
        postTypeView.visibility = if (post.isAnnouncement) View.VISIBLE else View.GONE
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it twice. Announcements use the smaller 11 dimension, all other posts use 13.
        if (post.isAnnouncement) {
            binding.postHeader.tvPostInfo.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.text_size_11)
            )
        } else {
            binding.postHeader.tvPostInfo.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.text_size_13)
            )
        }
    }

    private fun setUserInfo(post: Post) {
        with(binding.postBody.ivUserAvatar) {
            setImage(
                post.creatorPreview.image,
                AvatarColor.RED,
                post.creatorPreview.displayName,
                R.color.white_two
            )
        }
        // Without LinkMovementMethod the MentionSpan below would not receive taps.
        binding.postBody.tvUserInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.postBody.tvUserInfo.text = SpannableStringBuilder("").apply {
            // Admin takes precedence over discoverer here as well. Any other creator gets no role
            // segment.
            val role = when {
                post.creatorPreview.isAdminIndicator -> " \u2022 " + context.getString(R.string.admin)
                post.creatorPreview.isDiscovererIndicator -> " \u2022 " + context.getString(R.string.discoverer)
                else -> null
            }
            // The creator name is clickable and shortened to 20 characters
            inSpans(
                MentionSpan {
                    onPostClicked(PostClickAction.AvatarClicked, post)
                }
            ) {
                append(e1_2.h(20, e1_2.e0(post.creatorPreview.displayName)))
            }
            if (role != null) {
                append(e1_2.e0(role))
            }
            // A createdAt of zero or less leaves the date out entirely, along with its separator.
            if (post.createdAt > 0) {
                append(" \u2022 ").append(Date(post.createdAt).dateToPostCardString())
            }
        }
    }

    /**
     * Each branch sets both root visibilities explicitly, because a recycled view may still hold
     * the other layout's state.
     */
    override fun bind(
        post: Post,
        mentionClickListener: MentionClickListener,
        version: PostVersion,
        isCollapsed: Boolean,
        viewPool: RecyclerView.RecycledViewPool
    ) {
        super.bind(post, mentionClickListener, version, isCollapsed, viewPool)
        // Collapsed, announcement and feed posts all use the header-only layout. Only the
        // remaining posts get step, address, user and distance details.
        if (isCollapsed || post.isAnnouncement || post.isFeed) {
            binding.postHeader.root.visibility = View.VISIBLE
            binding.postBody.root.visibility = View.GONE
            setStepHeaderUserInfo(post)
        } else {
            binding.postBody.root.visibility = View.VISIBLE
            binding.postHeader.root.visibility = View.GONE
            setStepHeaderInfo(post)
            setStepAddress(post)
            setUserInfo(post)
            setDistance(post)
        }

        // "View more" only for the OTHER version when there are more comments to load
        binding.tvViewMore.isVisible =
            ((!post.cursor.isNullOrBlank() || post.directCommentCount > 1) && version == PostVersion.OTHER)

        if (post.isFromLaunch) {
            binding.postBody.tvPostedOn.isVisible = true
            binding.postHeader.tvPostedOn.isVisible = true
            // One builder is shared by both layouts' tvPostedOn, so the launch line appears in
            // whichever layout is visible. The map name is bolded after posted_on and a space.
            val builder = SpannableStringBuilder(context.getString(R.string.posted_on))
                .append(" ")
                .bold {
                    append(post.mapName)
                }
            binding.postBody.tvPostedOn.text = builder
            binding.postHeader.tvPostedOn.text = builder
        } else {
            binding.postBody.tvPostedOn.isVisible = false
            binding.postHeader.tvPostedOn.isVisible = false
        }
    }

    /**
     * Listeners are attached in both layouts regardless of which one is visible. Both menu buttons
     * send MoreAction, and both tvPostedOn views send LaunchClicked.
     */
    override fun setClickListeners(post: Post) {
        super.setClickListeners(post)
        with(binding.postBody) {
            ibMenu.throttleClicks { onPostClicked(PostClickAction.MoreAction, post) }
            // The body's user avatar sends StepAvatarClicked, while the header's creator avatar
            // sends AvatarClicked.
            ivUserAvatar.throttleClicks { onPostClicked(PostClickAction.StepAvatarClicked, post) }
            tvStepName.throttleClicks { onPostClicked(PostClickAction.StepNameClicked, post) }
            ivStepIcon.throttleClicks { onPostClicked(PostClickAction.StepIconClicked, post) }
            tvDistance.throttleClicks { onPostClicked(PostClickAction.DistanceClicked, post) }
            tvPostedOn.throttleClicks { onPostClicked(PostClickAction.LaunchClicked, post) }

            binding.postHeader.run {
                ivPostMenu.throttleClicks { onPostClicked(PostClickAction.MoreAction, post) }
                ivCreatorAvatar.throttleClicks { onPostClicked(PostClickAction.AvatarClicked, post) }
                tvPostCreator.throttleClicks { onPostClicked(PostClickAction.PostCreatorClicked, post) }
                tvPostedOn.throttleClicks { onPostClicked(PostClickAction.LaunchClicked, post) }
            }
        }
    }
}
