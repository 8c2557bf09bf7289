/*
 * A search-bar header for the map screen. The init block inflates the layout and binds eleven
 * required children, throwing if one is missing. setListeners wires debounced clicks, stores the
 * callbacks and attaches the lazily built tag adapter. setMap stores a MapWithPayment and fills
 * the title, image and follow button. The title view doubles as the search field: getSearchText
 * treats any title that differs from the map name as a query, and setMap, setMapInfo and
 * setupFollowButton consult it before overwriting or showing views. Once attached, the view slides
 * in from the right using an animator built in the second init block.
 */
package com.steps.app.steps.v3.ui.scenes.map.header

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.tag.TagListItem
import app.map2.ActionHandler
import app.map2.MapWithPayment
import app.map2.ScreenHolder
import app.tag.adapter.TagListAdapter
import app.binding.VariantBinding
import app.tasks3.MapHeaderActions
import app.ui.anim.GlideResourceImage as ImageSource
import app.image.loadImage
import app.ui.util.setOnDebouncedClickListener
import app.util.AppUtils
import app.interop.getScreenBounds

class MapHeaderView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_VISIBILITY =
            0
    }


    // ==============================
    // FIELD
    // ==============================
    val binding: VariantBinding

    /**
     * Same lookup chain as the bottom sheet: missingId is advanced before each lookup, so it names
     * the first absent view when the chain stops. The binding is built only when all eleven
     * lookups succeed.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_map_header_search_bar, this)
        // Id of the first view that could not be found, reported if inflation fails.
        var missingId = 2131362005
        var inflatedBinding: VariantBinding? = null
        val searchBarLayout = ViewBindings.findChildViewById<ConstraintLayout>(this, 2131362005)
        if (searchBarLayout != null) {
            missingId = 2131362343
            val firstIcon = ViewBindings.findChildViewById<ImageView>(this, 2131362343)
            if (firstIcon != null) {
                missingId = 2131362365
                val secondIcon = ViewBindings.findChildViewById<ImageView>(this, 2131362365)
                if (secondIcon != null) {
                    missingId = 2131362370
                    val thirdIcon = ViewBindings.findChildViewById<ImageView>(this, 2131362370)
                    if (thirdIcon != null) {
                        missingId = 2131362391
                        val mapImageView = ViewBindings.findChildViewById<ShapeableImageView>(this, 2131362391)
                        if (mapImageView != null) {
                            missingId = 2131362491
                            val followButton = ViewBindings.findChildViewById<MaterialButton>(this, 2131362491)
                            if (followButton != null) {
                                missingId = 2131362502
                                val fourthIcon = ViewBindings.findChildViewById<ImageView>(this, 2131362502)
                                if (fourthIcon != null) {
                                    missingId = 2131362504
                                    val fifthIcon = ViewBindings.findChildViewById<ImageView>(this, 2131362504)
                                    if (fifthIcon != null) {
                                        missingId = 2131362673
                                        val tagsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(this, 2131362673)
                                        if (tagsRecyclerView != null) {
                                            missingId = 2131362729
                                            val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(this, 2131362729)
                                            if (shimmerLayout != null) {
                                                missingId = 2131362984
                                                val searchTextView = ViewBindings.findChildViewById<TextView>(this, 2131362984)
                                                if (searchTextView != null) {
                                                    inflatedBinding = VariantBinding(
                                                        this, searchBarLayout, firstIcon, secondIcon, thirdIcon,
                                                        mapImageView, followButton, fourthIcon, fifthIcon,
                                                        tagsRecyclerView, shimmerLayout, searchTextView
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
        // Reached with a null binding only when a lookup failed; the exception message carries the
        // resource name of the missing id.
        if (inflatedBinding == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = inflatedBinding
    }


    /**
     * The tag adapter is created on its first use, which is in setListeners or setTags.
     */
    private val mapTagsFilterAdapterLazy: Lazy<TagListAdapter> = lazy { MapHeaderActions(this, 0)() as TagListAdapter }
    private val mapTagsFilterAdapter: TagListAdapter
        get() = mapTagsFilterAdapterLazy.value

    /**
     * Assigned in the second init block, which runs after the first init and after the property
     * initializers declared between them.
     */
    private val enterAnimator: AnimatorSet

    var listener: ActionHandler? = null
    var tagClickListener: TagListItem.ItemClickListener? = null
    var filterActionListener: ScreenHolder? = null

    /** The listeners that setListeners keeps, under the names the tag adapter's factory reads. */
    val onMapTagClickListener: TagListItem.ItemClickListener get() = tagClickListener!!
    val onMapFilterActionClickListener: ScreenHolder get() = filterActionListener!!
    var mapWithPayment: MapWithPayment? = null

    /**
     * True when getSearchText is non-empty, i.e. a map is set and the title differs from its name.
     */
    fun hasSearchText(): Boolean {
        return getSearchText().length > 0
    }

    /**
     * Hides contentView and shows headerView. It then prefers the stored mapWithPayment's map over
     * the argument, so the argument is used only while nothing is stored.
     */
    private fun setMapInfo(map: StMap?) {
        binding.contentView.visibility = View.GONE

        binding.headerView.visibility = View.VISIBLE

        val mapWithPayment = mapWithPayment
        val map2 = mapWithPayment?.map ?: map
        if (map2 != null) {
            // A typed query is left in place; only an empty search lets the map name overwrite the
            // title.
            if (!hasSearchText()) {
                binding.titleView.text = map2.name
            }

            val imageSource =
                ImageSource(
                    map2.image ?: "",
                    map2.localImage,
                    blurString = map2.blurhash
                )

            binding.photoView.loadImage(imageSource, errorRes = R.drawable.ic_pin_primary_40)

            // The follow button is styled only when a MapWithPayment is stored; a bare StMap
            // updates the title and image alone.
            this.mapWithPayment?.let {
                setupFollowButton(it)
            }
        }
    }

    /**
     * Four cases. Premium maps get the unlock style, and the button is visible only while unpaid.
     * Managed maps hide the button and keep its old style. Followed maps get the following style
     * but keep the button's previous visibility. All other maps get the follow style and are
     * shown.
     */
    private fun setupFollowButton(
        mapWithPayment: MapWithPayment
    ) {
        val map = mapWithPayment.map

        if (map.isPremium == true) {
            val string = context.getString(
                R.string.unlock_map
            )
            setFollowButtonStyle(
                R.drawable.bg_primary_round_button,
                R.color.color_white,
                string
            )

            binding.avatarView.visibility = if (!mapWithPayment.paid.isPaid()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else if (map.isManage == true) {
            binding.avatarView.visibility = View.GONE
        } else if (map.isFollowing == true) {
            val string2 = context.getString(R.string.following)
            setFollowButtonStyle(
                R.drawable.bg_purple_light_round_button,
                R.color.color_grey_8,
                string2
            )
        } else {
            val string3 = context.getString(
                R.string.follow_this_map
            )
            setFollowButtonStyle(
                R.drawable.bg_primary_round_button,
                R.color.color_white,
                string3
            )

            binding.avatarView.visibility = View.VISIBLE
        }

        // The small share button shows only while there is no search text and no follow button.
        binding.ratingView.visibility = if (hasSearchText() || binding.avatarView.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The view is moved to the screen width minus 50 dp before the animation starts. For example,
     * at 1080 px and density 3 it starts at 930, travels to −60 over 800 ms, then returns to 0
     * over 400 ms, after a 150 ms delay.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        translationX = context.getScreenBounds().width()
            .toFloat() - AppUtils.intDpToPx(50)
        enterAnimator.start()
    }

    /**
     * Applies background, text color and label to the follow button; visibility is left to the
     * caller.
     */
    fun setFollowButtonStyle(
        @DrawableRes backgroundRes: Int,
        @ColorRes textColorRes: Int,
        text: String
    ) {
        (binding.avatarView as MaterialButton).setTextColor(
            ContextCompat.getColor(context, textColorRes)
        )
        val drawable = ContextCompat.getDrawable(context, backgroundRes)
        val followButton = binding.avatarView as MaterialButton
        followButton.background = drawable
        followButton.text = text
    }

    /**
     * hadSearchText is read before mapWithPayment is replaced, so the query test compares the
     * title with the previous map's name. If there was no query, the title is reset to the new
     * map's name before setMapInfo runs.
     */
    fun setMap(map: MapWithPayment) {
        val hadSearchText = hasSearchText()
        mapWithPayment = map
        if (!hadSearchText) {
            binding.titleView.text = map.map.name
        }

        setMapInfo(map.map)
    }

    /**
     * Each clickable view gets MapHeaderActions with its own index from 1 to 7, behind a debounced
     * listener. The three callbacks are stored before the adapter is first read here.
     */
    fun setListeners(
        listener: ActionHandler,
        onMapTagClickListener: TagListItem.ItemClickListener,
        onMapFilterActionClickListener: ScreenHolder
    ) {
        binding.photoView.setOnDebouncedClickListener(MapHeaderActions(this, 1))
        binding.coverView.setOnDebouncedClickListener(MapHeaderActions(this, 2))
        binding.avatarView.setOnDebouncedClickListener(MapHeaderActions(this, 3))
        binding.titleView.setOnDebouncedClickListener(MapHeaderActions(this, 4))
        binding.ratingView.setOnDebouncedClickListener(MapHeaderActions(this, 5))
        binding.priceView.setOnDebouncedClickListener(MapHeaderActions(this, 6))
        binding.pagerView.setOnDebouncedClickListener(MapHeaderActions(this, 7))
        this.listener = listener
        this.tagClickListener = onMapTagClickListener
        this.filterActionListener = onMapFilterActionClickListener
        val recyclerView = binding.recyclerView as RecyclerView
        recyclerView.adapter = mapTagsFilterAdapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val itemAnimator = recyclerView.itemAnimator
        // Change animations are disabled only when the animator is a SimpleItemAnimator, so tag
        // updates rebind without a cross-fade.
        val simpleItemAnimator = if (itemAnimator is SimpleItemAnimator) itemAnimator else null
        if (simpleItemAnimator != null) {
            simpleItemAnimator.supportsChangeAnimations = false
        }
    }

    // ==============================
    // GETTER
    // ==============================
    fun getSearchText(): String {
        val map = this.mapWithPayment?.map ?: return ""

        val text: String = binding.titleView.text.toString()

        return if (text != map.name) {
            text
        } else {
            ""
        }
    }


    /**
     * The scroll back to the first tag runs in the submitList commit callback, after the adapter
     * has applied the new list.
     */
    fun setTags(tags: List<TagListItem>) {
        mapTagsFilterAdapter.submitList(tags) {
            (binding.recyclerView as RecyclerView).scrollToPosition(0)
        }
    }

    init {
        // Each ObjectAnimator is given only an end value, so it starts from the current
        // translationX when it runs. The first moves the view to −20 dp, overshooting past its
        // resting place; the second returns it to 0. playSequentially chains them.
        val animator = ObjectAnimator.ofFloat(
            this,
            "translationX",
            *floatArrayOf(-AppUtils.intDpToPx(20).toFloat())
        )
        animator.duration = 800L

        val exitAnimator = ObjectAnimator.ofFloat(
            this,
            "translationX",
            *floatArrayOf(0.0f)
        )
        exitAnimator.duration = 400L

        enterAnimator = AnimatorSet().apply {
            playSequentially(animator, exitAnimator)
            startDelay = 150L
        }
    }
}
