/*
 * Feeds a single RecyclerView with a mixed list of explore rows: search results, category chips,
 * section titles, banners, dividers, spacers, a saved-places progress row and a nested grid of
 * categories. getItemViewType turns each item's class into an integer, and for ExploreSearch also
 * uses its premium and map flags. onCreateViewHolder inflates and wires a holder for that integer,
 * and onBindViewHolder fills it by matching the holder's class back to the item's class. Click
 * handlers are attached once per holder at creation, look up the current item when tapped and pass
 * it to one of the listener fields. searchListener must be set, directly or through setListeners,
 * before the first tap on a search row or on a title's clear-all button, because it is lateinit.
 */
package explore

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import app.binding.FrameVariantBinding as FrameViewBinding
import app.binding.ContentVariantBinding as ImageTextBinding
import app.binding.SummaryBinding as PinTextBinding
import app.binding.CardVariantBinding as ProgressViewBinding
import app.binding.SingleLayoutBinding as RootViewBinding
import app.binding.GalleryItemBinding as SearchResultBinding
import app.binding.TextPairBinding as TitleClearBinding
import categories.ShimmerFilterViewHolder
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.vanniktech.emoji.EmojiTextView
import app.category.ui.PlaceholderViewHolder
import app.adapter.diff.ItemDiffCallback
import app.explore.model.MapUiState as ExploreInfo
import app.explore.model.BannerModel
import app.explore.model.CategoriesSection
import app.explore.model.Divider
import app.explore.model.ExploreSearch
import app.explore.model.SavedPlaces
import app.explore.model.SearchCategory
import app.explore.model.SmartSearch
import app.explore.model.Spacer
import app.explore.model.Title
import app.explore.model.SearchCategoryAction
import app.image.loadImage
import app.ui.anim.GlideResourceImage as ImageRequest
import app.search.CategoryMode
import premium.AppItemHolder
import app.search.adapter.LocationItemViewHolder
import app.search.adapter.SearchItemViewHolder
import sections.CategoriesAdapter
import app.ui.util.getLayoutInflater as inflater
import app.ui.util.setOnDebouncedClickListener

/**
 * A list adapter over items of type Any, whose list differences are computed by ItemDiffCallback.
 * mode is passed to the search, app and location holders, and measure only to
 * LocationItemViewHolder.
 */
class ExploreAdapter(
    val mode: CategoryMode,
    val measure: String,
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(4)) {

    /**
     * A shortcut for search screens that fixes mode to CategoryMode.SEARCH; in that mode an app
     * row can show its history icon.
     */
    constructor(measure: String) : this(CategoryMode.SEARCH, measure)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so tapping a
     * search result, an app row or clear-all before setup crashes instead of being ignored.
     */
    lateinit var searchListener: TabListener
    /**
     * The nullable listeners below are called with ?., so a listener left null makes its clicks do
     * nothing.
     */
    var sectionListener: CategoriesCallback? = null
    var extraListener: ExtraListener? = null
    var itemListener: AggregateNode? = null
    var pinListener: MapQueryCallback? = null
    var viewAllListener: SearchCategoryAction? = null
    var filterListener: CategoryClickListener? = null

    /**
     * Replaces every listener at once. Any optional argument left out resets that field to null,
     * so a second call with fewer arguments removes listeners set earlier. Section holders that
     * already exist keep the listeners they copied when they were created.
     */
    fun setListeners(
        searchListener: TabListener,
        sectionListener: CategoriesCallback? = null,
        itemListener: AggregateNode? = null,
        extraListener: ExtraListener? = null,
        pinListener: MapQueryCallback? = null,
        viewAllListener: SearchCategoryAction? = null,
        filterListener: CategoryClickListener? = null,
    ) {
        this.searchListener = searchListener
        this.sectionListener = sectionListener
        this.itemListener = itemListener
        this.extraListener = extraListener
        this.pinListener = pinListener
        this.viewAllListener = viewAllListener
        this.filterListener = filterListener
    }

    /**
     * Maps the item's class to the view type that onCreateViewHolder switches on. Title and any
     * unrecognized class both give 2, which has no case of its own there and so reaches the title
     * branch.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ExploreSearch -> {
                // Order matters: premium is tested before map, so a premium map result gets 5 (app
                // row), not 4. The isPremium == true test treats null as not premium.
                when {
                    item.search.isPremium == true -> 5
                    item.search.isMap() -> 4
                    else -> 6
                }
            }
            is SearchCategory -> 1
            is CategoriesSection -> 10
            is SmartSearch -> 3
            is Title -> 2
            is Divider -> 7
            is Spacer -> 11
            is BannerModel -> 8
            is SavedPlaces -> 9
            else -> 2
        }
    }

    /**
     * Dispatches on the holder's class and relies on getItemViewType and onCreateViewHolder having
     * paired it with the matching item class; each cast to an item type depends on that pairing.
     * Divider and spacer rows use anonymous holders that match no branch, so nothing is bound for
     * them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReportItemHolder -> {
                // error is a string resource id. When it is set, the description shows that text
                // in one color; otherwise it shows a fixed text in another color. The title
                // prefers the search's title and falls back to the item's own title when the
                // search or its title is null.
                val item = getItem(position) as SmartSearch
                val descriptionRes = item.error
                val itemView = holder.itemView
                val binding = holder.binding
                if (descriptionRes != null) {
                    binding.ivPinIcon.visibility = View.VISIBLE
                    binding.tvCategoryEmoji.visibility = View.GONE
                    val tvDescription = binding.tvDescription as TextView
                    tvDescription.text = itemView.context.getString(descriptionRes)
                    tvDescription.setTextColor(ContextCompat.getColor(itemView.context, 2131099758))
                } else {
                    binding.tvCategoryEmoji.visibility = View.GONE
                    binding.ivPinIcon.visibility = View.VISIBLE
                    val tvDescription = binding.tvDescription as TextView
                    tvDescription.setTextColor(ContextCompat.getColor(itemView.context, 2131100502))
                    tvDescription.visibility = View.VISIBLE
                    tvDescription.text = itemView.context.getString(2131886945)
                }
                (binding.tvTitle as TextView).text = item.search?.title ?: item.title
            }
            is ShimmerFilterViewHolder -> {
                val item = getItem(position) as SearchCategory
                val category = item.category
                val binding = holder.binding
                binding.textView.text = category.name
                // Friends and follow-contact categories share one icon, saved categories get
                // another, and every other category has none.
                val iconRes: Int? = if (category.isFriends() || category.isFollowContact()) {
                    2131232763
                } else if (category.isSaved()) {
                    2131232758
                } else {
                    null
                }
                // Categories without their own icon show their emoji instead
                val showEmoji = iconRes == null
                val tvCategoryEmoji = binding.secondView as EmojiTextView
                tvCategoryEmoji.visibility = if (showEmoji) View.VISIBLE else View.GONE
                tvCategoryEmoji.text = category.emoji
                val ivNoEmojiContainer = binding.firstView as ImageView
                ivNoEmojiContainer.visibility = if (showEmoji) View.GONE else View.VISIBLE
                if (iconRes != null) {
                    ivNoEmojiContainer.setImageResource(iconRes)
                }
            }
            is PlainItemHolder -> {
                val item = getItem(position) as Title
                val binding = holder.binding
                // Centered titles use horizontal centering only; all other titles start-align.
                if (item.center) {
                    binding.tvTitle.gravity = Gravity.CENTER_HORIZONTAL
                } else {
                    binding.tvTitle.gravity = Gravity.START
                }
                // title holds a string resource id, which is resolved through the row's context.
                binding.tvTitle.text = holder.itemView.context.getString(item.title)
                // The clear-all button is visible only for search titles.
                binding.tvClearAll.visibility = if (item.isSearch) View.VISIBLE else View.GONE
            }
            is SearchItemViewHolder -> {
                val item = getItem(position) as ExploreSearch
                holder.bind(item.search)
            }
            is AppItemHolder -> {
                val item = getItem(position) as ExploreSearch
                val search = item.search
                // A null or empty title falls back to the name, and then to an empty string. For
                // example, title "" with name "Cafe" shows Cafe.
                var title = search.title ?: ""
                if (title.isEmpty()) {
                    title = search.name ?: ""
                }
                val binding = holder.binding
                binding.textView.text = title
                val ivIcon = binding.secondView as ShapeableImageView
                val request = ImageRequest(search.image ?: "")
                ivIcon.loadImage(request, RequestOptions().centerCrop(), placeholder = 2131232862)
                val ivEndIcon = binding.firstView
                // The end icon marks history entries, and only in SEARCH mode. It is set both ways
                // on every bind, so a recycled holder does not keep a stale state.
                ivEndIcon.visibility =
                    if (search.history == true && holder.mode == CategoryMode.SEARCH) View.VISIBLE else View.GONE
            }
            is LocationItemViewHolder -> {
                val item = getItem(position) as ExploreSearch
                holder.bind(item.search, item.searchByMapId)
            }
            is ItemHolder -> {
                val item = getItem(position) as BannerModel
                val map = item.map
                val binding = holder.binding
                val ivIcon = binding.firstView as ShapeableImageView
                // Passes the map's blurhash along with the image, and turns a missing image URL
                // into an empty string instead of null.
                val request = ImageRequest(map.image ?: "", blurString = map.blurhash)
                ivIcon.loadImage(request, RequestOptions().centerCrop(), placeholder = 2131232795)
                // The premium label shows only when isPremium is true; null hides it.
                binding.secondView.visibility = if (map.isPremium == true) View.VISIBLE else View.GONE
                binding.textView.text = map.name ?: ""
            }
            is CategoriesSectionHolder -> {
                val item = getItem(position) as CategoriesSection
                // Hands the categories to the nested adapter that was created with this holder in
                // onCreateViewHolder.
                holder.adapter.submitList(item.categories)
            }
            is AltItemHolder -> {
                val item = getItem(position) as SavedPlaces
                val progressIndicator = holder.binding.progressIndicator as CircularProgressIndicator
                // Integer math: max is divided by 5 first and then multiplied by the count. With
                // max 100, each saved place adds 20, so count 3 gives 60. With max 12, the step
                // truncates to 2, so count 3 gives 6.
                progressIndicator.progress = progressIndicator.max / 5 * item.count
            }
        }
    }

    /**
     * Builds the holder for a view type and attaches its click handlers here, once per holder
     * rather than in onBindViewHolder, so rebinding never stacks listeners.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // attachToRoot is false: the parent supplies the layout params, and RecyclerView
                // adds the view itself.
                val view = parent.inflater().inflate(2131558537, parent, false)
                val ivNoEmojiContainer = ViewBindings.findChildViewById<ImageView>(view, 2131362397)
                    ?: throw missingView(view, 2131362397)
                val tvCategoryEmoji = ViewBindings.findChildViewById<EmojiTextView>(view, 2131362858)
                    ?: throw missingView(view, 2131362858)
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131363013)
                    ?: throw missingView(view, 2131363013)
                // This child is checked for presence only. A missing required child fails at
                // creation with its resource name, not later at bind time.
                ViewBindings.findChildViewById<View>(view, 2131363047)
                    ?: throw missingView(view, 2131363047)
                val binding = ImageTextBinding(view as ConstraintLayout, ivNoEmojiContainer, tvCategoryEmoji as View, tvTitle, 0)
                ShimmerFilterViewHolder(binding).also { holder ->
                    holder.itemView.setOnDebouncedClickListener {
                        // The position is read when the click happens, not captured at creation,
                        // so the handler follows the holder after moves. The safe cast ignores an
                        // item of another subtype, and getOrNull a row that has no position (-1).
                        val item = currentList.getOrNull(holder.bindingAdapterPosition) as? SearchCategory
                        item?.let { category -> filterListener?.invoke(category) }
                    }
                }
            }

            3 -> {
                val view = parent.inflater().inflate(2131558597, parent, false)
                val ivPinIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362400)
                    ?: throw missingView(view, 2131362400)
                val tvCategoryEmoji = ViewBindings.findChildViewById<TextView>(view, 2131362858)
                    ?: throw missingView(view, 2131362858)
                val tvDescription = ViewBindings.findChildViewById<TextView>(view, 2131362884)
                    ?: throw missingView(view, 2131362884)
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131363013)
                    ?: throw missingView(view, 2131363013)
                ViewBindings.findChildViewById<View>(view, 2131363057)
                    ?: throw missingView(view, 2131363057)
                val binding = PinTextBinding(view as ConstraintLayout, ivPinIcon, tvCategoryEmoji, tvDescription, tvTitle)
                ReportItemHolder(binding).also { holder ->
                    holder.itemView.setOnDebouncedClickListener {
                        // Uses the same click-time lookup as the category row; a tap on a
                        // smart-search row goes to pinListener.
                        val item = currentList.getOrNull(holder.bindingAdapterPosition) as? SmartSearch
                        item?.let { smartSearch -> pinListener?.invoke(smartSearch) }
                    }
                }
            }

            4 -> {
                // Type 4 uses the inflateDetail variant of this binding, and type 6 below uses
                // inflateGrid.
                val binding = SearchResultBinding.inflateDetail(LayoutInflater.from(parent.context), parent)
                SearchItemViewHolder(binding, mode).also { holder ->
                    holder.itemView.setOnDebouncedClickListener {
                        val item = currentList.getOrNull(holder.bindingAdapterPosition) as? ExploreSearch
                        // Tapping the row opens the result through popUp, while the end icon below
                        // calls append instead; both handlers read the item at click time.
                        item?.let { exploreSearch -> searchListener.popUp(exploreSearch.search) }
                    }
                    holder.binding.ivEndIcon.setOnDebouncedClickListener {
                        val item = currentList.getOrNull(holder.bindingAdapterPosition) as? ExploreSearch
                        item?.let { exploreSearch -> searchListener.append(exploreSearch.search) }
                    }
                }
            }

            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558588, parent, false)
                val ivEndIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362374)
                    ?: throw missingView(view, 2131362374)
                val ivIcon = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362384)
                    ?: throw missingView(view, 2131362384)
                ViewBindings.findChildViewById<TextView>(view, 2131362960)
                    ?: throw missingView(view, 2131362960)
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131363013)
                    ?: throw missingView(view, 2131363013)
                val binding = ImageTextBinding(view as ConstraintLayout, ivEndIcon, ivIcon, tvTitle, 4)
                AppItemHolder(binding, mode).also { holder ->
                    holder.itemView.setOnDebouncedClickListener {
                        val item = currentList.getOrNull(holder.bindingAdapterPosition) as? ExploreSearch
                        // App rows get only this row click; their end icon has no handler.
                        item?.let { exploreSearch -> searchListener.popUp(exploreSearch.search) }
                    }
                }
            }

            6 -> {
                val binding = SearchResultBinding.inflateGrid(LayoutInflater.from(parent.context), parent)
                // measure is passed to this holder type alone.
                LocationItemViewHolder(binding, measure, mode).also { holder ->
                    holder.itemView.setOnDebouncedClickListener {
                        val item = currentList.getOrNull(holder.bindingAdapterPosition) as? ExploreSearch
                        item?.let { exploreSearch -> searchListener.popUp(exploreSearch.search) }
                    }
                    holder.binding.ivEndIcon.setOnDebouncedClickListener {
                        val item = currentList.getOrNull(holder.bindingAdapterPosition) as? ExploreSearch
                        item?.let { exploreSearch -> searchListener.append(exploreSearch.search) }
                    }
                }
            }

            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558754, parent, false)
                ViewBindings.findChildViewById<ImageView>(view, 2131362384)
                    ?: throw missingView(view, 2131362384)
                ViewBindings.findChildViewById<TextView>(view, 2131362880)
                    ?: throw missingView(view, 2131362880)
                ViewBindings.findChildViewById<TextView>(view, 2131363013)
                    ?: throw missingView(view, 2131363013)
                val layout = view as ConstraintLayout
                RootViewBinding(layout, 16)
                // The divider has no data to bind, so an anonymous holder is enough, and its click
                // calls itemListener without any item.
                object : RecyclerView.ViewHolder(layout) {}.also {
                    layout.setOnDebouncedClickListener {
                        itemListener?.invoke()
                    }
                }
            }

            8 -> {
                val view = parent.inflater().inflate(2131558544, parent, false)
                ViewBindings.findChildViewById<ImageView>(view, 2131362335)
                    ?: throw missingView(view, 2131362335)
                val ivIcon = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362384)
                    ?: throw missingView(view, 2131362384)
                val tvPremiumLabel = ViewBindings.findChildViewById<TextView>(view, 2131362932)
                    ?: throw missingView(view, 2131362932)
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131362960)
                    ?: throw missingView(view, 2131362960)
                val binding = ImageTextBinding(view as ConstraintLayout, ivIcon, tvPremiumLabel as View, tvTitle, 1)
                ItemHolder(binding).also { holder ->
                    holder.itemView.setOnDebouncedClickListener {
                        val item = currentList.getOrNull(holder.bindingAdapterPosition) as? BannerModel
                        item?.let { banner -> extraListener?.popUp(banner.map) }
                    }
                }
            }

            9 -> {
                val view = parent.inflater().inflate(2131558589, parent, false)
                val progressIndicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, 2131362050)
                    ?: throw missingView(view, 2131362050)
                ViewBindings.findChildViewById<ImageView>(view, 2131362351)
                    ?: throw missingView(view, 2131362351)
                ViewBindings.findChildViewById<TextView>(view, 2131362887)
                    ?: throw missingView(view, 2131362887)
                ViewBindings.findChildViewById<TextView>(view, 2131362993)
                    ?: throw missingView(view, 2131362993)
                val binding = ProgressViewBinding(view as ConstraintLayout, progressIndicator, 8)
                // The saved-places row gets no click handler; only its progress is bound.
                AltItemHolder(binding)
            }

            10 -> {
                // The listeners are copied into locals at creation, so a later change to the
                // adapter's fields does not reach sections already created. The local copy also
                // lets viewAllListener be null-checked and smart-cast.
                val sectionListener = sectionListener
                val viewAllListener = viewAllListener
                val view = parent.inflater().inflate(2131558545, parent, false)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362668)
                    ?: throw missingView(view, 2131362668)
                val layout = view as ConstraintLayout
                RootViewBinding(layout, recyclerView, 1)
                val holder = CategoriesSectionHolder(layout)
                val adapter = CategoriesAdapter()
                holder.adapter = adapter
                adapter.location = sectionListener
                if (viewAllListener != null) {
                    adapter.setOnViewAllClickListener(viewAllListener)
                }
                (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                // Change animations were switched off just above, so resubmitting categories does
                // not crossfade the chips. Nested scrolling is turned off here so that the outer
                // list handles the scroll.
                recyclerView.adapter = adapter
                recyclerView.isNestedScrollingEnabled = false
                // The three flex settings are applied before the manager is attached, so the first
                // layout already uses them.
                val manager = FlexboxLayoutManager(layout.context)
                manager.flexDirection = 0
                manager.justifyContent = 0
                manager.alignItems = 0
                recyclerView.layoutManager = manager
                holder
            }

            11 -> {
                val view = parent.inflater().inflate(2131558598, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val layout = view as FrameLayout
                FrameViewBinding(layout, 1)
                // The spacer needs nothing bound and has no click handler.
                object : RecyclerView.ViewHolder(layout) {}
            }

            // Any other type is a section title
            else -> {
                // Handles type 2, which getItemViewType returns for Title and for any unrecognized
                // item.
                val view = parent.inflater().inflate(2131558740, parent, false)
                val tvClearAll = ViewBindings.findChildViewById<TextView>(view, 2131362863)
                    ?: throw missingView(view, 2131362863)
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131363013)
                    ?: throw missingView(view, 2131363013)
                val binding = TitleClearBinding(view as ConstraintLayout, tvClearAll, tvTitle, 1)
                PlainItemHolder(binding).also { holder ->
                    holder.binding.tvClearAll.setOnDebouncedClickListener {
                        // Clear-all needs no item lookup and goes straight to searchListener,
                        // which must already be set.
                        searchListener.clearAll()
                    }
                }
            }
        }
    }

    // Error for a required child view that the inflated layout lacks
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
}
