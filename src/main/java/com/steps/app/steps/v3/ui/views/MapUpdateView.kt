/*
 * Shows one map update as a card: it inflates a fixed layout, gathers its children into a binding,
 * and lets bind() switch on the model's type string to decide which header, content, tag and
 * button views appear and what they say. Helper methods work in layers: showUserHeader resets the
 * shared header state and calls bindHeader and hideContentViews, then each type branch hides or
 * shows its own extra parts. The tag lists and the photo pager each read from lazily built
 * adapters, and pageCallback carries the pager's callback from one bind to the next. Because one
 * view is bound again and again, each branch must set every view it depends on. A type the when
 * does not list leaves the card as it was.
 */
package com.steps.app.steps.v3.ui.views

import actions.CreationKeys
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel
import com.steps.app.steps.v3.ui.model.post.Attachment
import app.ui.anim.GlideResourceImage
import app.ui.anim.RelativeDateFormatter
import androidx.core.content.ContextCompat as ContextColors
import app.createpost.AttachmentAdapter
import app.binding.MapUpdateBinding
import com.steps.app.steps.R
import app.ui.util.ViewHelpers
import d1.ErrorSink
import app.image.DbUtil
import java.util.Date
import viewlookup.ViewLookups as ViewFinder
import app.mapupdate.GestureTouchListener
import app.mapupdate.MapUpdateClickListener
import app.mapupdate.MapUpdateListener
import app.mapupdate.MapUpdateStringCallback
import app.mapupdate.MapUpdateSupplier
import app.mapupdate.TapConsumeGestureListener
import seemore.TextLineLimit as TextMaxLength
import spans.CursorUtil
import strings.StyleUtils
import app.support.DispatchingCallback
import app.map.viewmodel.AddTagItem
import app.map.viewmodel.MapUpdateAdapter
import app.map.viewmodel.PageTransformListener
import app.map.viewmodel.RemoveTagItem

/**
 * Card view for a MapUpdateModel, and a ConstraintLayout that is its own layout root; a caller
 * builds it once and may call bind many times.
 */
class MapUpdateView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Zero-based index of the first photo page; the counter shows INITIAL_STATE + 1, so a new
         * post starts at "1".
         */
        const val INITIAL_STATE = 0
    }

    /**
     * Exposed as a plain Java field and also settable through setListener; it stays null until one
     * of them assigns it.
     */
    @JvmField
    var listener: MapUpdateListener? = null
    /**
     * Built once in init from the looked-up children and never replaced, so every method reads the
     * same child views.
     */
    val binding: MapUpdateBinding
    val viewHelper: ErrorSink
    /**
     * The three lazies are typed with a star projection, so the private getters below cast their
     * values to the concrete adapter types.
     */
    val removeTagsAdapterLazy: Lazy<*>
    val addTagsAdapterLazy: Lazy<*>
    val adapterLazy: Lazy<*>
    /**
     * Remembers the page callback registered on rvPhotos so that the next bind of a post can
     * unregister it before adding another.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    private val adapter: AttachmentAdapter
        get() = adapterLazy.value as AttachmentAdapter

    private val addTagsAdapter: MapUpdateAdapter
        get() = addTagsAdapterLazy.value as MapUpdateAdapter

    private val removeTagsAdapter: MapUpdateAdapter
        get() = removeTagsAdapterLazy.value as MapUpdateAdapter

    init {
        // Inflates with this view as the parent, so the layout's children become direct children
        // of this ConstraintLayout and the lookups below search this view for them.
        LayoutInflater.from(context).inflate(R.layout.view_map_update, this)
        // Every child of the layout is required; the first missing one fails the inflation
        ViewFinder.findChildViewById(this, 2131361901) as Barrier? ?: missingView(2131361901)
        val btnNegative = ViewFinder.findChildViewById(this, 2131361938) as MaterialButton?
            ?: missingView(2131361938)
        val btnPositive = ViewFinder.findChildViewById(this, 2131361941) as MaterialButton?
            ?: missingView(2131361941)
        ViewFinder.findChildViewById(this, 2131362029) as ConstraintLayout?
            ?: missingView(2131362029)
        val gComment = ViewFinder.findChildViewById(this, 2131362262) as Group?
            ?: missingView(2131362262)
        ViewFinder.findChildViewById(this, 2131362282) as Guideline? ?: missingView(2131362282)
        val ivClose = ViewFinder.findChildViewById(this, 2131362363) as ImageView?
            ?: missingView(2131362363)
        val ivStepIcon = ViewFinder.findChildViewById(this, 2131362414) as ShapeableImageView?
            ?: missingView(2131362414)
        val ivUserIcon = ViewFinder.findChildViewById(this, 2131362420) as ImageView?
            ?: missingView(2131362420)
        val rvAddTags = ViewFinder.findChildViewById(this, 2131362662) as RecyclerView?
            ?: missingView(2131362662)
        val rvPhotos = ViewFinder.findChildViewById(this, 2131362678) as ViewPager2?
            ?: missingView(2131362678)
        val rvRemoveTags = ViewFinder.findChildViewById(this, 2131362683) as RecyclerView?
            ?: missingView(2131362683)
        val smtvDescription =
            ViewFinder.findChildViewById(this, 2131362742) as StepsSeeMoreTextView?
                ?: missingView(2131362742)
        val tvAddTags = ViewFinder.findChildViewById(this, 2131362844) as TextView?
            ?: missingView(2131362844)
        val tvDate = ViewFinder.findChildViewById(this, 2131362876) as TextView?
            ?: missingView(2131362876)
        val tvDot = ViewFinder.findChildViewById(this, 2131362891) as TextView?
            ?: missingView(2131362891)
        val tvImagesCounter = ViewFinder.findChildViewById(this, 2131362921) as TextView?
            ?: missingView(2131362921)
        val tvRemoveTags = ViewFinder.findChildViewById(this, 2131362975) as TextView?
            ?: missingView(2131362975)
        val tvReport = ViewFinder.findChildViewById(this, 2131362979) as TextView?
            ?: missingView(2131362979)
        val smtvComment =
            ViewFinder.findChildViewById(this, 2131363007) as StepsSeeMoreTextView?
                ?: missingView(2131363007)
        val tvTime = ViewFinder.findChildViewById(this, 2131363011) as TextView?
            ?: missingView(2131363011)
        val tvTitle = ViewFinder.findChildViewById(this, 2131363013) as TextView?
            ?: missingView(2131363013)
        ViewFinder.findChildViewById(this, 2131363024) as TextView? ?: missingView(2131363024)
        val tvViewOnMap = ViewFinder.findChildViewById(this, 2131363029) as MaterialButton?
            ?: missingView(2131363029)
        val vSeparatorOne = ViewFinder.findChildViewById(this, 2131363069) as View?
            ?: missingView(2131363069)
        val vSeparatorTwo = ViewFinder.findChildViewById(this, 2131363070) as View?
            ?: missingView(2131363070)
        // The argument order must match the MapUpdateBinding constructor, with this view as the
        // root.
        binding = MapUpdateBinding(
            this, btnNegative, btnPositive, gComment, ivClose, ivStepIcon, ivUserIcon,
            rvAddTags, rvPhotos, rvRemoveTags, smtvDescription, tvAddTags, tvDate, tvDot,
            tvImagesCounter, tvRemoveTags, tvReport, smtvComment, tvTime, tvTitle,
            tvViewOnMap, vSeparatorOne, vSeparatorTwo
        )
        viewHelper = ErrorSink(this)
        removeTagsAdapterLazy = lazy(MapUpdateSupplier(this, 0))
        addTagsAdapterLazy = lazy(MapUpdateSupplier(this, 1))
        // The attachment adapter is built only on first access through the adapter getter; its
        // first access happens a few lines below in init.
        adapterLazy = lazy(CreationKeys(24))

        // One detector is shared by both tag lists; each list wraps it in its own touch listener
        // in setupTagList.
        val gestureDetector = GestureDetector(context, TapConsumeGestureListener())
        // Reading removeTagsAdapter and addTagsAdapter here forces both lazies, so both adapters
        // exist once init returns.
        setupTagList(binding.rvRemoveTags, removeTagsAdapter, gestureDetector)
        setupTagList(binding.rvAddTags, addTagsAdapter, gestureDetector)
        adapter.listener = DispatchingCallback(this, 5)
        // All four click targets use debounced listeners, so rapid repeated taps are filtered
        // before they reach the handlers.
        ViewHelpers.setOnDebouncedClickListener(binding.btnPositive, MapUpdateSupplier(this, 2))
        ViewHelpers.setOnDebouncedClickListener(binding.btnNegative, MapUpdateSupplier(this, 3))
        ViewHelpers.setOnDebouncedClickListener(ivClose, MapUpdateSupplier(this, 4))
        ViewHelpers.setOnDebouncedClickListener(binding.tvViewOnMap, MapUpdateSupplier(this, 5))
    }

    /**
     * Returns Nothing, so a call can sit on the right of ?: and the result stays non-null.
     * getResourceName turns the numeric id into its resource name for the message, and it throws
     * its own exception if the id is unknown to the resources.
     */
    private fun missingView(id: Int): Nothing {
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Each branch sets both buttons' text and visibility itself, because a reused card still shows
     * whatever the previous bind left.
     */
    fun bind(item: MapUpdateModel) {
        when (item.type) {
            "USER_JOINED_MAP" -> {
                showUserHeader(item)
                hideTagViews()
                binding.tvReport.visibility = View.GONE

                binding.btnPositive.text = context.getString(R.string.action_go_there)
                binding.btnNegative.text = context.getString(R.string.reply)

                binding.btnPositive.visibility = View.VISIBLE
                binding.btnNegative.visibility = View.VISIBLE
            }

            "BUSINESS_STATUS_CHANGED" -> {
                // This branch shows the step icon rather than the user avatar and does not call
                // showUserHeader, so it resets gComment and tvViewOnMap and calls bindHeader and
                // hideContentViews itself.
                binding.ivUserIcon.visibility = View.INVISIBLE
                binding.ivStepIcon.visibility = View.VISIBLE
                // An empty string is used as the image source when the user preview or its image
                // is null.
                val imageRequest = GlideResourceImage(
                    item.userPreview?.userImage ?: "",
                    null,
                    "showing_top_bar_user_following_list_map_item",
                    null,
                )
                // dontTransform tells Glide to skip transformations such as centre cropping for
                // this load.
                val options = RequestOptions().dontTransform()
                DbUtil.loadImageWithOptions(
                    binding.ivStepIcon,
                    imageRequest,
                    options,
                    null,
                    R.drawable.ic_notification_place_status,
                    null,
                    null,
                )

                binding.ivStepIcon.setOnClickListener(MapUpdateClickListener(item, this, 1))
                binding.gComment.visibility = View.GONE
                binding.tvViewOnMap.visibility = View.GONE

                bindHeader(item)
                hideContentViews()
                hideTagViews()
                binding.tvReport.visibility = View.GONE

                binding.vSeparatorTwo.visibility = View.GONE

                // Only the exact string "CLOSED_PERMANENTLY" counts as permanent; null or any
                // other value, e.g. "CLOSED_TEMPORARILY", takes the temporary text.
                val isPermanent =
                    item.typeSpecificInfo?.businessStatus == "CLOSED_PERMANENTLY"
                val statusText = if (isPermanent) {
                    context.getString(R.string.status_permanently_closed)
                } else {
                    context.getString(R.string.status_temporarily_closed)
                }
                // actionText is always the opposite of statusText. For a permanent closure the
                // negative button reads permanently closed and the positive button reads
                // temporarily closed.
                val actionText = if (isPermanent) {
                    context.getString(R.string.status_temporarily_closed)
                } else {
                    context.getString(R.string.status_permanently_closed)
                }

                binding.btnPositive.apply { text = actionText; visibility = View.VISIBLE }
                binding.btnNegative.apply { text = statusText; visibility = View.VISIBLE }
            }

            "USER_SUGGESTED_TAGS" -> {
                // No hideTagViews call here, because updateTagLists below sets every tag view and
                // the second separator.
                showUserHeader(item)
                binding.tvReport.visibility = View.GONE

                binding.btnNegative.text = context.getString(2131886321)
                binding.btnPositive.text = context.getString(R.string.action_more)

                binding.btnPositive.visibility = View.VISIBLE
                binding.btnNegative.visibility = View.VISIBLE

                // A null tag name becomes an empty label, and a null list becomes empty, which
                // hides that section. For example, tagsToAdd of one tag and tagsToRemove null show
                // only the add section, with the separator visible.
                val add =
                    item.typeSpecificInfo?.tagsToAdd?.map { AddTagItem(it.name.orEmpty()) }
                        .orEmpty()
                val remove = item.typeSpecificInfo?.tagsToRemove?.map {
                    RemoveTagItem(
                        it.name.orEmpty()
                    )
                }.orEmpty()

                updateTagLists(add, remove)
            }

            "TAGS_EDITED" -> {
                showUserHeader(item)
                binding.tvReport.visibility = View.GONE

                binding.btnNegative.text = context.getString(R.string.tag_edit_activity)
                binding.btnPositive.text = context.getString(R.string.action_more)

                binding.btnPositive.visibility = View.VISIBLE
                binding.btnNegative.visibility = View.VISIBLE

                // Same mapping as the suggestion branch, but it reads the tags already added and
                // removed rather than the proposed ones.
                val add =
                    item.typeSpecificInfo?.tagsAdded?.map { AddTagItem(it.name.orEmpty()) }
                        .orEmpty()
                val remove =
                    item.typeSpecificInfo?.tagsRemoved?.map { RemoveTagItem(it.name.orEmpty()) }
                        .orEmpty()

                updateTagLists(add, remove)
            }

            "USER_RATED" -> {
                showUserHeader(item)
                hideTagViews()

                binding.tvReport.visibility = View.GONE

                binding.btnPositive.text = context.getString(R.string.give_rating)
                binding.btnPositive.visibility = View.VISIBLE

                // Rating updates offer a single action, so the negative button is hidden rather
                // than relabelled.
                binding.btnNegative.visibility = View.GONE
            }

            "REPORT_STEP" -> {
                showUserHeader(item)
                hideTagViews()
                bindReportMessage(item)

                // Takes the first non-null of three ids. Only null falls through, so a
                // typeSpecificInfo stepId of "" wins over a non-empty step.id and the button then
                // stays hidden.
                val textToCopy =
                    item.typeSpecificInfo?.stepId ?: item.step?.id ?: item.fullPost?.stepId
                binding.tvViewOnMap.isVisible = textToCopy.isNullOrEmpty().not()

                // This must come after showUserHeader, which made the first separator visible.
                binding.vSeparatorOne.visibility = View.GONE
                // bindReportMessage has already set the text and gravity; this only reveals it,
                // and hideTagViews above hid the second separator, which is shown again here.
                binding.tvReport.visibility = View.VISIBLE
                binding.vSeparatorTwo.visibility = View.VISIBLE

                binding.btnNegative.text = context.getString(R.string.report_this_comment)
                binding.btnPositive.text = context.getString(R.string.status_permanently_closed)

                binding.btnPositive.visibility = View.VISIBLE
                binding.btnNegative.visibility = View.VISIBLE
            }

            "REPORT_POST" -> {
                showUserHeader(item)
                hideTagViews()
                bindReportMessage(item)
                if (item.post?.parentPostId != null) { // comment
                    binding.gComment.visibility = View.VISIBLE
                    // Only the first text entry is shown; a missing one gives an empty comment
                    // text rather than hiding the view.
                    val text = item.post?.textArray?.firstOrNull()?.text

                    binding.smtvComment.visibility = View.VISIBLE
                    binding.smtvComment.apply {
                        setTextColor(ContextColors.getColor(context, R.color.text_black))
                        setTextMaxLength(TextMaxLength.COMMENTS)
                        setSeeMoreTextColor(R.color.text_primary_600)
                        ellipsisText =
                            context.getString(R.string.ellipsize_replace_string)
                        seeLessText = ""
                        setText(text.orEmpty())
                        fitLines()
                    }
                    // The dot and the date are shown or hidden together, so the dot never appears
                    // without a date after it.
                    val createdAt: Long? = item.post?.createdAt
                    if (createdAt != null) {
                        binding.tvDot.visibility = View.VISIBLE
                        binding.tvDate.visibility = View.VISIBLE
                        binding.tvDate.text =
                            RelativeDateFormatter.formatElapsed(Date(createdAt))
                    } else {
                        binding.tvDot.visibility = View.GONE
                        binding.tvDate.visibility = View.GONE
                    }
                } else { // post
                    // A null attachment list is treated as empty, which hides both the pager and
                    // the counter.
                    val attachments = item.post?.attachments ?: arrayListOf<Attachment>()
                    // A rebound card drops the page callback of the item it showed before.
                    pageCallback?.let { binding.rvPhotos.unregisterOnPageChangeCallback(it) }
                    //Show attachment
                    if (attachments.isNotEmpty()) {
                        // The pager's adapter is set again on every bind, and submitList hands it
                        // this post's attachments.
                        binding.rvPhotos.adapter = adapter
                        binding.rvPhotos.visibility = View.VISIBLE
                        adapter.submitList(attachments)

                        //Set metadata
                        if (attachments.size > 1) {
                            binding.tvImagesCounter.visibility = View.VISIBLE
                            pageCallback = PageTransformListener(this, attachments, 1)
                                .also { binding.rvPhotos.registerOnPageChangeCallback(it) }
                            updateImageCounter(INITIAL_STATE + 1, attachments.size)
                        } else {
                            binding.tvImagesCounter.visibility = View.GONE
                        }
                    } else {
                        binding.tvImagesCounter.visibility = View.GONE
                        binding.rvPhotos.visibility = View.GONE
                    }

                    binding.gComment.visibility = View.GONE
                    //Show text
                    val text = item.post?.textArray?.firstOrNull()?.text
                    // An empty or missing text hides the description entirely rather than showing
                    // an empty block.
                    if (text.isNullOrEmpty()) {
                        binding.smtvDescription.visibility = View.GONE
                    } else {
                        binding.smtvDescription.visibility = View.VISIBLE
                        binding.smtvDescription.apply {
                            setTextColor(ContextColors.getColor(context, R.color.text_black))
                            setTextMaxLength(TextMaxLength.DEFAULT)
                            setSeeMoreTextColor(R.color.text_primary_600)
                            ellipsisText =
                                context.getString(R.string.ellipsize_replace_string)
                            seeLessText =
                                context.getString(R.string.see_less_text)
                            setContent(text)
                            fitLines()
                            // Returning true marks the long press as handled, so it goes no
                            // further.
                            setOnLongClickListener {
                                return@setOnLongClickListener true
                            }
                        }
                    }

                }

                // As in REPORT_STEP, this undoes the first separator that showUserHeader made
                // visible.
                binding.vSeparatorOne.visibility = View.GONE

                binding.tvReport.visibility = View.VISIBLE
                binding.vSeparatorTwo.visibility = View.VISIBLE
                binding.btnNegative.text = if (item.post?.parentPostId != null) {
                    context.getString(R.string.report_this_comment)
                } else {
                    context.getString(R.string.report_this_comment)
                }

                binding.btnPositive.text = context.getString(R.string.status_permanently_closed)

                binding.btnPositive.visibility = View.VISIBLE
                binding.btnNegative.visibility = View.VISIBLE

            }
        }
    }

    /**
     * A non-empty report message is formatted through StyleUtils. Otherwise a fixed reason string
     * is shown. The gravity is set inside the if expression, before the text is assigned.
     */
    fun bindReportMessage(item: MapUpdateModel) {
        binding.tvReport.apply {
            // Start-align a report message, centre the fallback text
            text = if (item.typeSpecificInfo?.reportMessage.isNullOrEmpty().not()) {
                binding.tvReport.setGravity(Gravity.START)
                item.typeSpecificInfo?.reportMessage?.let { StyleUtils.formatMessage(it) }
            } else {
                binding.tvReport.setGravity(Gravity.CENTER)
                context.getString(R.string.reason)
            }
        }
    }

    /**
     * current is one-based and is passed before total, matching the two arguments of the format
     * string. For page 2 of 5 it passes 2 and 5.
     */
    fun updateImageCounter(current: Int, total: Int) {
        binding.tvImagesCounter.text =
            String.format(resources.getString(R.string.image_counter_format), current, total)
    }

    /**
     * Lays tags out in rows from the start edge with a Flexbox layout manager, and routes touches
     * through the shared gesture detector together with this view.
     */
    fun setupTagList(
        view: RecyclerView,
        tagAdapter: MapUpdateAdapter,
        gestureDetector: GestureDetector
    ) {
        val layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }

        view.layoutManager = layoutManager
        view.adapter = tagAdapter
        view.setOnTouchListener(GestureTouchListener(gestureDetector, this))
    }

    /**
     * createdAt is read as epoch milliseconds through Date(Long). The title comes from
     * CursorUtil.buildTitle with two string callbacks bound to this view, a CreationKeys value and
     * the item.
     */
    fun bindHeader(item: MapUpdateModel) {
        binding.tvTime.text = RelativeDateFormatter.formatElapsed(Date(item.createdAt))
        val text = CursorUtil.buildTitle(
            MapUpdateStringCallback(this, 0),
            MapUpdateStringCallback(this, 1),
            CreationKeys(23),
            item
        )
        binding.tvTitle.apply {
            this.text = text
            // LinkMovementMethod makes clickable spans in the title respond to taps, and the
            // transparent highlight stops the pressed span from being tinted.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    fun setListener(listener: MapUpdateListener) {
        this.listener = listener
    }

    /**
     * Resets the header to the user avatar layout and hides the step icon, comment group and map
     * button. The caller then turns on whatever its type needs. The first separator is made
     * visible here, so report branches hide it again afterwards.
     */
    fun showUserHeader(item: MapUpdateModel) {
        binding.vSeparatorOne.visibility = View.VISIBLE
        binding.ivUserIcon.visibility = View.VISIBLE
        binding.ivStepIcon.visibility = View.GONE
        binding.gComment.visibility = View.GONE
        binding.tvViewOnMap.visibility = View.GONE
        val imageRequest = GlideResourceImage(
            item.userPreview?.userImage ?: "",
            null,
            "showing_top_bar_user_following_list_map_item",
            null,
        )
        DbUtil.loadImage(binding.ivUserIcon, imageRequest)
        binding.ivUserIcon.setOnClickListener(MapUpdateClickListener(item, this, 0))

        bindHeader(item)
        hideContentViews()
    }

    /**
     * Also hides the second separator, so any branch that wants it must show it again after this
     * call, as the report branches do.
     */
    fun hideTagViews() {
        binding.tvAddTags.visibility = View.GONE
        binding.rvAddTags.visibility = View.GONE
        binding.tvRemoveTags.visibility = View.GONE
        binding.rvRemoveTags.visibility = View.GONE
        binding.vSeparatorTwo.visibility = View.GONE
    }

    /**
     * Hides the post body views only. The comment group and its date are handled by the callers.
     */
    fun hideContentViews() {
        binding.smtvDescription.visibility = View.GONE
        binding.rvPhotos.visibility = View.GONE
        binding.tvImagesCounter.visibility = View.GONE
    }

    /**
     * addTags must hold AddTagItem and removeTags RemoveTagItem, because the casts below rely on
     * it. An empty list is never submitted, so that adapter keeps its old items while its section
     * is hidden.
     */
    fun <T> updateTagLists(addTags: List<T>, removeTags: List<T>) {
        binding.vSeparatorTwo.visibility = View.VISIBLE

        if (addTags.isNotEmpty()) {
            addTagsAdapter.submitList(addTags as List<AddTagItem>)
            binding.rvAddTags.visibility = View.VISIBLE
            binding.tvAddTags.visibility = View.VISIBLE
        } else {
            binding.tvAddTags.visibility = View.GONE
            binding.rvAddTags.visibility = View.GONE
        }

        if (removeTags.isNotEmpty()) {
            removeTagsAdapter.submitList(removeTags as List<RemoveTagItem>)
            binding.rvRemoveTags.visibility = View.VISIBLE
            binding.tvRemoveTags.visibility = View.VISIBLE
        } else {
            binding.tvRemoveTags.visibility = View.GONE
            binding.rvRemoveTags.visibility = View.GONE
        }
    }
}
