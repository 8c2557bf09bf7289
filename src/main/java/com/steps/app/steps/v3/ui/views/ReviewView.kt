/*
 * A card that shows one review Post: attachments in a ViewPager2 with a dots indicator, the text,
 * the author's image and name, a relative date, an optional replies list and a reply count. bind
 * fills every part and wires clicks to reviewListener. setReviewListener must therefore run before
 * any click fires, and before the replies adapter is first built, because that adapter takes the
 * listener when it is created. setReplies feeds the replies list. advanceAttachment, called back
 * from the attachment adapter, cycles the pager.
 */
package com.steps.app.steps.v3.ui.views

import ui.post.AttachmentAdapter
import ui.post.ReplyAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.skydoves.balloon.Balloon
import app.binding.VariantBinding
import app.ui.util.setOnDebouncedClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.v3.ui.model.post.Post
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.ui.anim.GlideResourceImage as ImageSource
import app.ui.anim.RelativeDateFormatter
import app.image.DbUtil
import java.util.Date
import app.mapupdate.ReviewListener
import app.mapupdate.ReviewScrollListener
import app.createpost.OpenSearchEvent
import viewlookup.ViewLookups

class ReviewView(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    /**
     * The last post bound. bind compares it with == so that an equal post is skipped.
     */
    private var review: Post? = null
    /**
     * Looks up all eleven required children in turn. missingId holds the ID being checked, so the
     * exception names the first one that is absent.
     */
    private val binding: VariantBinding = run {
        LayoutInflater.from(context).inflate(2131558751, this)
        var missingId = 2131362102
        val dotsIndicator = ViewLookups.findChildViewById(this, 2131362102) as DotsIndicator?
        if (dotsIndicator != null) {
            missingId = 2131362306
            val ibMenu = ViewLookups.findChildViewById(this, 2131362306) as ImageView?
            if (ibMenu != null) {
                missingId = 2131362381
                val ivGoogleReview = ViewLookups.findChildViewById(this, 2131362381) as ImageView?
                if (ivGoogleReview != null) {
                    missingId = 2131362405
                    val ivProfileImage = ViewLookups.findChildViewById(this, 2131362405) as ShapeableImageView?
                    if (ivProfileImage != null) {
                        missingId = 2131362684
                        val rvReplies = ViewLookups.findChildViewById(this, 2131362684) as RecyclerView?
                        if (rvReplies != null) {
                            missingId = 2131362876
                            val tvDate = ViewLookups.findChildViewById(this, 2131362876) as TextView?
                            if (tvDate != null) {
                                missingId = 2131362959
                                val tvPostText = ViewLookups.findChildViewById(this, 2131362959) as TextView?
                                if (tvPostText != null) {
                                    missingId = 2131362976
                                    val tvReplies = ViewLookups.findChildViewById(this, 2131362976) as TextView?
                                    if (tvReplies != null) {
                                        missingId = 2131362978
                                        val tvReply = ViewLookups.findChildViewById(this, 2131362978) as TextView?
                                        if (tvReply != null) {
                                            missingId = 2131363025
                                            val tvUsername =
                                                ViewLookups.findChildViewById(this, 2131363025) as TextView?
                                            if (tvUsername != null) {
                                                missingId = 2131363099
                                                val vpImages =
                                                    ViewLookups.findChildViewById(this, 2131363099) as ViewPager2?
                                                if (vpImages != null) {
                                                    return@run VariantBinding(
                                                        this, dotsIndicator, ibMenu, ivGoogleReview,
                                                        ivProfileImage, rvReplies, tvDate, tvPostText,
                                                        tvReplies, tvReply, tvUsername, vpImages,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Set only through setReviewListener. Reading it earlier throws
     * UninitializedPropertyAccessException, and this also applies to the click handlers and to
     * creating repliesAdapter.
     */
    lateinit var reviewListener: ReviewListener
        private set
    /**
     * Built on first use with the listener set at that moment. A later setReviewListener call does
     * not reach this adapter.
     */
    private val repliesAdapter by lazy { ReplyAdapter(reviewListener) }

    /**
     * The adapter's callback moves the pager on through advanceAttachment.
     */
    private val attachmentsAdapter by lazy {
        AttachmentAdapter { advanceAttachment(this@ReviewView) }
    }

    /**
     * The card's corner radius, stroke colour and stroke width come from resources. Elevation is
     * zero because INITIAL_FLAG is 0.
     */
    init {
        radius = resources.getDimension(2131165301)
        cardElevation = INITIAL_FLAG.toFloat()
        strokeColor = ContextCompat.getColor(context, 2131099829)
        strokeWidth = resources.getDimensionPixelSize(2131166086)
    }

    fun bind(review: Post, showAvatarMenu: Boolean, balloon: Balloon, isReviewReply: Boolean) {
        // Returning early leaves all views and click handlers from the earlier bind in place,
        // including the balloon and the flags passed then.
        if (review == this.review) return
        val attachments = review.showAttachment()
        if (attachments.isEmpty()) {
            (binding.pagerView as ViewPager2).visibility = View.GONE
        } else {
            val pager = binding.pagerView as ViewPager2
            pager.apply {
                // Shrink the inner RecyclerView's touch slop through reflected fields
                val viewPager2Class = ViewPager2::class.java
                // Reads the private fields by reflection: mRecyclerView is ViewPager2's inner
                // RecyclerView, and mTouchSlop is the drag distance that RecyclerView compares
                // against. If either field name is absent, getDeclaredField throws
                // NoSuchFieldException.
                val recyclerViewField = viewPager2Class.getDeclaredField("mRecyclerView")
                recyclerViewField.isAccessible = true
                val recyclerView = recyclerViewField.get(this) as RecyclerView

                val recyclerViewClass = RecyclerView::class.java
                val touchSlopField = recyclerViewClass.getDeclaredField("mTouchSlop")
                touchSlopField.isAccessible = true

                // For example, a slop of 16 px becomes 1 (16 × 0.09 = 1.44, truncated), so a small
                // drag already counts as a page swipe. The pager's own paging slop is set again
                // first, so a later bind cuts that and not the slop an earlier bind already cut.
                recyclerView.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
                val originalTouchSlop = touchSlopField.get(recyclerView) as Int
                touchSlopField.set(
                    recyclerView, (originalTouchSlop * 0.09).toInt()
                )
                visibility = View.VISIBLE
                adapter = attachmentsAdapter
            }
            (binding.headerView as DotsIndicator).apply {
                attachTo(pager)
                // The dots show only when there is more than one attachment. A single image hides
                // them.
                visibility = if (attachments.size > 1) View.VISIBLE else View.GONE
            }
            attachmentsAdapter.submitList(attachments)
        }

        (binding.subtitleView as TextView).apply {
            // Empty post text hides the text view.
            visibility = if (review.styledText.isNotEmpty()) View.VISIBLE else View.GONE
            text = review.styledText
        }
        (binding.subtitleView as TextView).text = review.styledText

        // Google reviews take the image from googleReview and show coverView. Other posts use
        // creatorPreview. A null reviewer image URL becomes an empty string, and a null
        // googleReviewerName falls back to the creator's display name.
        val isGOOGLE = review.isGoogleReview
        (binding.coverView as ImageView).visibility = if (isGOOGLE) VISIBLE else GONE
        val photoUrl = if (isGOOGLE) review.googleReview?.googleReviewerImageUrl ?: ""
        else review.creatorPreview.image
        DbUtil.loadImage(binding.photoView, ImageSource(photoUrl))
        val googleReviewerName = review.googleReview?.googleReviewerName
            ?: review.creatorPreview.displayName
        (binding.contentView as TextView).apply {
            text = googleReviewerName
        }
        (binding.avatarView as ImageView).apply {
            // The menu icon shows only when the caller allows it and the card is not in reply
            // mode.
            visibility = if (showAvatarMenu && !isReviewReply) VISIBLE else GONE
        }
        binding.titleView.apply {
            // A createdAt of 0 or less hides the date, but the text is still formatted.
            visibility = if (review.createdAt > 0L) VISIBLE else GONE
            text = RelativeDateFormatter.formatSmartDate(Date(review.createdAt))
        }

        (binding.recyclerView as RecyclerView).apply {
            // In reply mode the list gets a vertical LinearLayoutManager and the shared
            // repliesAdapter. Change animations are turned off so that updated rows are redrawn in
            // place. A ReviewScrollListener is added on each such bind.
            if (isReviewReply) {
                adapter = repliesAdapter
                layoutManager = LinearLayoutManager(this.context)
                val animator = itemAnimator
                if (animator is SimpleItemAnimator) {
                    animator.supportsChangeAnimations = false
                }
                addOnScrollListener(ReviewScrollListener(this@ReviewView))
                visibility = View.VISIBLE
            } else {
                visibility = GONE
            }
        }

        (binding.ratingView as TextView).setOnDebouncedClickListener {
            reviewListener.onReplyClick(review)
        }

        (binding.coverView as ImageView).setOnDebouncedClickListener {
            balloon.showAlignBottom(binding.contentView as TextView)
        }
        (binding.avatarView as ImageView).setOnDebouncedClickListener {
            reviewListener.onPostMenuClick(review)
        }

        // Only non-Google posts link the author's image and name to the creator. For Google
        // reviews the foreground and listeners are cleared, because a reused card may still carry
        // those from an earlier non-Google post.
        if (!isGOOGLE) {
            (binding.contentView as TextView).foreground =
                ContextCompat.getDrawable(context, 2131233160)

            binding.photoView.setOnDebouncedClickListener {
                reviewListener.onUserClick(review.creatorPreview.id)
            }
            (binding.contentView as TextView).setOnDebouncedClickListener {
                reviewListener.onUserClick(review.creatorPreview.id)
            }
        } else {
            (binding.contentView as TextView).foreground = null
            binding.photoView.setOnClickListener(null)
            (binding.contentView as TextView).setOnClickListener(null)
        }

        (binding.priceView as TextView).setOnDebouncedClickListener {
            reviewListener.onReplyClick(review)
        }

        (binding.priceView as TextView).visibility =
            if (!isReviewReply && review.commentsCount > INITIAL_FLAG) View.VISIBLE else View.GONE
        (binding.priceView as TextView).text = resources.getQuantityString(
            2131755008, review.commentsCount, review.commentsCount,
        )

        // Recorded last, after every view is updated, so the early return matches only a post that
        // was fully bound.
        this.review = review
    }

    /**
     * Builds repliesAdapter if it does not exist yet, so the listener must already be set.
     */
    fun setReplies(replies: List<OpenSearchEvent>) {
        repliesAdapter.submitList(replies)
    }

    fun setReviewListener(listener: ReviewListener) {
        reviewListener = listener
    }

    companion object {
        const val INITIAL_FLAG = 0

        /**
         * Example with 3 attachments: page 0 goes to 1, 1 goes to 2, and 2, the last, wraps to 0.
         * With no items, lastIndex is −1 and newIndex is at least 1, so the page stays the same.
         */
        @JvmStatic
        fun advanceAttachment(v: ReviewView) {
            val newIndex = (v.binding.pagerView as ViewPager2).currentItem + 1
            val lastIndex = v.attachmentsAdapter.itemCount - 1
            val pager = v.binding.pagerView as ViewPager2
            when {
                pager.currentItem == lastIndex -> pager.currentItem = INITIAL_FLAG
                newIndex < v.attachmentsAdapter.itemCount -> pager.currentItem = newIndex
            }
        }
    }
}
