/*
 * Turns a list of ExploreMapsData into four kinds of rows: map cards, banners, work-in-progress
 * cards and shimmer placeholders. ListAdapter diffs each submitted list through
 * ExploreMapsDiffCallback. getItemViewType picks a number for each item. onCreateViewHolder
 * inflates the layout for that number, checks its required children and attaches the card click
 * listener once. onBindViewHolder then fills map and banner holders from the current item. Card
 * clicks look the item up again by bindingAdapterPosition, so they act on whatever the holder
 * shows at click time, and they are forwarded to listener or wipListener.
 */
package app.steps.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.v3.domain.model.ExploreMapsData
import app.steps.explore.ExploreMapsListener as MixedTaskAdapter
import app.binding.GalleryItemBinding
import app.binding.ShimmerLayoutBinding
import app.binding.SingleLayoutBinding
import app.image.loadImage
import app.ui.anim.GlideResourceImage
import app.tag.adapter.ShimmerTagViewHolder
import app.ui.util.getLayoutInflater
import app.ui.util.setOnDebouncedClickListener
import app.util.AppUtils
import app.wip.WipListener
import app.layout.ConcatFormatter
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions

/**
 * Shows explore maps, banners, work-in-progress cards and shimmer placeholders. The view types
 * returned by getItemViewType must match the branches in onCreateViewHolder.
 */
class ExploreMapsAdapter(
    val listener: MixedTaskAdapter,
    wipListener: WipListener
) : ListAdapter<ExploreMapsData, RecyclerView.ViewHolder>(ExploreMapsDiffCallback()) {

    /**
     * Used only by the work-in-progress card's click handler, which calls it before
     * listener.clickWipCard.
     */
    val wipListener: WipListener = wipListener

    /**
     * Maps are 0, Wip items 2 and banners 3. Shimmer and any other item fall to 1, which
     * onCreateViewHolder inflates as a shimmer placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        // Example: a list of [Banner, ExploreMap, Shimmer] yields types 3, 0, 1.
        return when (getItem(position)) {
            is ExploreMapsData.ExploreMap -> { 0 }
            is ExploreMapsData.Wip -> { 2 }
            is ExploreMapsData.Banner -> {3}
            else -> { 1 }
            }

    }


    /**
     * Only ExploreMapViewHolder and BannerViewHolder are filled here. Work-in-progress and shimmer
     * rows show their inflated layout unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ExploreMapViewHolder -> {
                // The safe cast means a row whose item is not an ExploreMap is left untouched
                // instead of crashing.
                val exploreMap = getItem(holder.bindingAdapterPosition)as? ExploreMapsData.ExploreMap
                exploreMap?.let { map->
                    holder.binding.panel.isEnabled = true
                    (holder.binding.trailingView as TextView).text = map.name
                   // A null recommendationCount sets the title text to null, clearing any count
                   // left from a recycled row.
                   val count = if(map.recommendationCount!=null){
                        AppUtils.formatCompactCount(map.recommendationCount)

                    }else{
                        null
                    }
                    holder.binding.title.text = count

                    (holder.binding.caption as ShapeableImageView).loadImage(
                        image = GlideResourceImage(map.imageUrl?:"", blurString = map.blurhash)
                    )
                    // Premium wins over userStatus: a premium map shows the icon and hides the
                    // panel whatever its status is.
                    if (map.isPremium){
                        holder.binding.image.visibility = View.VISIBLE
                        val icon = ContextCompat.getDrawable(holder.itemView.context, 2131232871)
                        holder.binding.image.setImageDrawable(icon)
                        holder.binding.panel.visibility=View.GONE
                    }else{
                        // Status strings are compared exactly. A status other than OWNED, FOLLOWED
                        // or FOR_YOU changes neither image nor panel visibility, so those keep the
                        // state of this holder's previous bind.
                        if (map.userStatus == "OWNED"){
                            holder.binding.image.visibility = View.VISIBLE
                            val icon = ContextCompat.getDrawable(holder.itemView.context, 2131232900)
                            holder.binding.image.setImageDrawable(icon)
                            holder.binding.panel.visibility=View.GONE

                        }else if (map.userStatus == "FOLLOWED"){
                            holder.binding.image.visibility = View.GONE
                            holder.binding.panel.visibility=View.GONE
                        }else if (map.userStatus == "FOR_YOU"){
                            // Only FOR_YOU makes the panel visible, clickable and labelled with a
                            // string resource.
                            holder.binding.panel.visibility=View.VISIBLE
                            holder.binding.image.visibility = View.GONE
                            holder.binding.panel.isClickable=true
                            (holder.binding.panel as MaterialButton).text =  holder.itemView.context.getString(2131886480)
                        }
                    }

                    // A new listener replaces the previous one on each bind and captures this
                    // bind's map. It reports only when that map's status is FOR_YOU, passing 0
                    // when the id is null.
                    holder.binding.panel.setOnDebouncedClickListener {
                        if (map.userStatus=="FOR_YOU"){
                            holder.listener.followMap(map,holder.binding.panel,map.id?:0,"FOR_YOU")
                        }
                    }


                }
            }

            is BannerViewHolder -> {
                // Same safe-cast guard as for map rows.
                val bannerData = getItem(holder.bindingAdapterPosition) as? ExploreMapsData.Banner
                bannerData?.let { banner ->
                    val exploreMap = banner.map
                    val binding = holder.binding

                    (binding.panel as ShapeableImageView).loadImage(
                        image = GlideResourceImage(exploreMap.image?:"", blurString = exploreMap.blurhash),
                        requestOptions = RequestOptions().centerCrop(),
                        errorRes = 2131232795
                    )

                    binding.title.text = exploreMap.name ?: ""
                    // isPremium is nullable here, so null counts as not premium.
                    val isPremiumMap = exploreMap.isPremium == true


                    val isPaidState = banner.paidState.isLocked()
                    // There are three states. Premium and locked shows caption and trailingView,
                    // hides image and adds an end drawable to the title. Premium and unlocked
                    // shows caption and image and hides trailingView. Not premium hides caption
                    // and trailingView. Each branch sets every view and the title drawable because
                    // holders are reused.
                    if (isPremiumMap && isPaidState){
                        binding.caption.visibility=View.VISIBLE
                        binding.image.visibility = View.GONE
                        binding.trailingView.visibility=View.VISIBLE
                        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131232801, 0)
                    }else if(exploreMap.isPremium==true){
                        binding.caption.visibility=View.VISIBLE
                        binding.image.visibility = View.VISIBLE
                        binding.trailingView.visibility=View.GONE
                        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    }else{
                        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        binding.caption.visibility=View.GONE
                        binding.image.visibility=View.VISIBLE
                        binding.trailingView.visibility=View.GONE

                    }

                }
            }

       }
        }

    /**
     * viewType comes from getItemViewType. Values 0, 2 and 3 build their own holders, and every
     * other value builds a shimmer placeholder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The types used here must match getItemViewType; a new item kind needs a branch in both
        // and a bind branch in onBindViewHolder.
        when (viewType) {
            0 -> {
                val view = ConcatFormatter.inflateView(parent, 2131558546, null, false)
                // Each required child is looked up in turn; the first one missing is reported.
                var missingId = 2131361936
                val followButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361936)
                if (followButton != null) {
                    missingId = 2131361945
                    val shieldIcon = ViewBindings.findChildViewById<ImageView>(view, 2131361945)
                    if (shieldIcon != null) {
                        missingId = 2131362260
                        // The Guideline is only checked for presence and is not passed to the
                        // binding.
                        if (ViewBindings.findChildViewById<Guideline>(view, 2131362260) != null) {
                            missingId = 2131362389
                            val mapBackground = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362389)
                            if (mapBackground != null) {
                                missingId = 2131362926
                                val countText = ViewBindings.findChildViewById<TextView>(view, 2131362926)
                                if (countText != null) {
                                    missingId = 2131362932
                                    val nameText = ViewBindings.findChildViewById<TextView>(view, 2131362932)
                                    if (nameText != null) {
                                        val layout = view as ConstraintLayout
                                        val binding = GalleryItemBinding(layout, followButton, shieldIcon, mapBackground, countText, nameText, 1)
                                        // The click listener is attached once per holder, not per
                                        // bind, so it has to read the item at click time.
                                        return ExploreMapViewHolder(binding, listener).also { holder ->
                                            holder.itemView.setOnDebouncedClickListener {
                                                // NO_POSITION occurs while the item is being removed
                                                // or the list is updating; ignoring the click avoids
                                                // reading a wrong or missing index.
                                                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnDebouncedClickListener
                                                // The hard cast holds because only view type 0
                                                // creates this holder, and type 0 is returned only
                                                // for ExploreMap items.
                                                val exploreMap = getItem(holder.bindingAdapterPosition)as ExploreMapsData.ExploreMap


                                                // Premium map cards swallow the card click entirely;
                                                // only their bound views differ.
                                                if (exploreMap.isPremium){
                                                    return@setOnDebouncedClickListener
                                                }
                                                listener.clickExploreMapCard(exploreMap)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a child lookup failed, and it names the resource of the first
                // missing id.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            2 -> {
                // Work-in-progress rows reuse ShimmerTagViewHolder; they carry no bound data, so
                // onBindViewHolder does nothing for them.
                val view = LayoutInflater.from(parent.context).inflate(2131558610, parent, false)
                var missingId = 2131362384
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362384) != null) {
                    missingId = 2131362880
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362880) != null) {
                        missingId = 2131363013
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363013) != null) {
                            val layout = view as ConstraintLayout
                            SingleLayoutBinding(layout, 6)
                            val holder = ShimmerTagViewHolder(layout)
                            // The analytics-style call on wipListener runs before
                            // listener.clickWipCard, with a fixed source string.
                            layout.setOnDebouncedClickListener {
                                wipListener.clickExperiment(source = "explore_gallery_wip")
                                listener.clickWipCard()
                            }
                            return holder
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            3 -> {
                val view = parent.getLayoutInflater().inflate(2131558562, parent, false)
                var missingId = 2131362335
                val arrowIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362335)
                if (arrowIcon != null) {
                    missingId = 2131362391
                    val mapImage = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362391)
                    if (mapImage != null) {
                        missingId = 2131362932
                        val nameText = ViewBindings.findChildViewById<TextView>(view, 2131362932)
                        if (nameText != null) {
                            missingId = 2131362960
                            val premiumLabel = ViewBindings.findChildViewById<TextView>(view, 2131362960)
                            if (premiumLabel != null) {
                                missingId = 2131363019
                                val unlockText = ViewBindings.findChildViewById<TextView>(view, 2131363019)
                                if (unlockText != null) {
                                    val layout = view as ConstraintLayout
                                    val binding = GalleryItemBinding(layout, arrowIcon, mapImage, nameText, premiumLabel, unlockText)
                                    return BannerViewHolder(binding).also { holder ->
                                        holder.itemView.setOnDebouncedClickListener {
                                            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnDebouncedClickListener
                                            val bannerMap = (getItem(holder.bindingAdapterPosition) as ExploreMapsData.Banner)
                                            listener.clickExploreMapCard(bannerMap.map)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Covers type 1 and any unexpected type. The root must be a ShimmerFrameLayout or
                // the cast throws.
                val view = ConcatFormatter.inflateView(parent, 2131558595, null, false)
                var missingId = 2131362261
                if (ViewBindings.findChildViewById<Guideline>(view, 2131362261) != null) {
                    missingId = 2131362390
                    if (ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362390) != null) {
                        val layout = view as ShimmerFrameLayout
                        ShimmerLayoutBinding(layout, 4)
                        return ShimmerTagViewHolder(layout)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }


    }
