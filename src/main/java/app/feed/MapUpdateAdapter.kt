/*
 * A RecyclerView ListAdapter that runs in one of two modes, fixed by the constructor used. Mode 0
 * shows a place profile built from MapItem entries: a header, reviews and shimmer placeholders.
 * Mode 1 shows a feed of MapUpdateModel entries in two layouts. For each row, getItemViewType
 * picks a view type, onCreateViewHolder inflates that layout and checks each required child view,
 * throwing NullPointerException with the missing resource name, and onBindViewHolder fills the
 * holder. The four untyped fields hold the constructor's collaborators and are cast back at each
 * use, so they must suit the mode.
 */
package app.feed

import com.skydoves.balloon.Balloon as q_2
import androidx.recyclerview.widget.ListAdapter
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.search.MapFeedBridge
import app.jalvaria.MixedTaskAdapter
import app.ui.util.setOnDebouncedClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.post.Attachment
import com.steps.app.steps.v3.ui.model.step.GfIdentifyElements
import com.steps.app.steps.v3.ui.views.MapUpdateView
import com.steps.app.steps.v3.ui.views.ReviewView
import com.steps.app.steps.v3.ui.views.StepsSeeMoreTextView
import com.steps.app.steps.v3.ui.views.UserLikedView
import app.ui.anim.GlideResourceImage
import app.ui.anim.RelativeDateFormatter.formatElapsed
import app.binding.FragmentMapUpdatesBinding
import app.binding.StepsBinding as MapUpdateItemLayoutBinding
import databinding.PlaceBinding
import databinding.PlaceMenuBinding
import app.binding.CardVariantBinding as PlacesProfileElementItemLayoutBinding
import app.binding.ShimmerLayoutBinding
import app.binding.SingleLayoutBinding as SimpleLayoutBinding
import extensions.setDrawableStart
import viewext.applyText as setTextOrGone
import app.createpost.AttachmentAdapter as GalleryItemListAdapter
import app.core2.SearchPresenter
import app.mapupdate.HeaderHeightFunctionAdapter
import app.mapupdate.ReviewListener
import app.image.loadImage
import P2.ConcatFormatter as ViewInflater
import androidx.viewbinding.ViewBindings
import app.map.viewmodel.MapUpdateViewHolder
import app.map.viewmodel.MapUpdateViewHolder2
import app.map.viewmodel.MapUpdatesFragment
import mapupdates.PageListener
import app.map.viewmodel.PageTransformListener
import app.map.viewmodel.TagSelectCallback
import app.map.scene.OneStepMapFragment
import app.map.scene.StepArgs
import app.steps.core.PostActionHandler as AdminMenuItem
import app.tag.adapter.ShimmerTagViewHolder
import d1.ErrorSink
import app.swipe.SpanClickListener
import spans.CursorUtil.buildTitle as buildMapUpdateText
import app.adapter.diff.ItemDiffCallback
import app.adapter.diff.TagEditAdapter
import app.adapter.diff.TagEditAdapter as ItemDiffCallbackAdapter
import java.util.Date
import java.util.WeakHashMap

/**
 * List entries are typed as Any and cast at each use according to mode. Feeding an entry of the
 * other mode's type fails with ClassCastException or silently skips binding, depending on where
 * the cast happens.
 */
class MapUpdateAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * Set to 0 by the four-argument constructor and 1 by the two-argument one, and never changed
     * afterwards. getItemViewType, onBindViewHolder and onCreateViewHolder treat every value other
     * than 0 as feed mode. onCurrentListChanged acts only when the value is exactly 1.
     */
    val mode: Int
    /**
     * Holds a HeaderHeightFunctionAdapter in mode 0, which is handed to PlaceHeaderHolder, and a
     * MapFeedBridge in mode 1. openLocationMap casts it to MapFeedBridge, so that method only
     * works on a mode-1 adapter.
     */
    val listener: Any
    /**
     * Holds a MixedTaskAdapter in mode 0, which is handed to PlaceHeaderHolder, and a
     * SearchPresenter in mode 1, whose target fragment onCurrentListChanged scrolls.
     */
    val scrollListener: Any
    /**
     * In mode 0 this is the constructor's AdminMenuItem, cast to ReviewListener when a
     * ReviewHolder is created. In mode 1 it is a MapFeedBridge built from this adapter, passed to
     * every MapUpdateViewHolder.
     */
    val postClickListener: Any
    /**
     * Mode 0 stores the q_2 argument here for ReviewHolder. Mode 1 stores an ErrorSink wrapping
     * this adapter for MapUpdateViewHolder2. Each onCreateViewHolder branch casts it to the type
     * its own mode stores.
     */
    val balloon: Any
    /**
     * Maps each gallery ViewPager2 to the page callback registered on it during the last bind, so
     * a rebind can unregister the old callback first. The weak keys let an entry disappear once
     * its pager is no longer referenced elsewhere. Only the mode-1 MapUpdateViewHolder2 bind reads
     * or writes it.
     */
    private val pageCallbacks = WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

    companion object {
        @JvmStatic
        fun openLocationMap(adapter: MapUpdateAdapter, position: Int) {
            // The entry must be a MapUpdateModel, otherwise the cast throws ClassCastException.
            // Call this only on a mode-1 adapter with a valid position.
            val mapUpdateModel = adapter.getItem(position) as MapUpdateModel
            val locationTitle = mapUpdateModel.fullPost?.locationTitle
                ?: mapUpdateModel.suggestedStepPreview?.stepName ?: ""
            // Prefers the post's step id over typeSpecificInfo and falls back to an empty string.
            // This order is the reverse of the button check in onBindViewHolder, which tries
            // typeSpecificInfo first.
            val stepId = mapUpdateModel.fullPost?.stepId ?: mapUpdateModel.typeSpecificInfo?.stepId
            ?: ""
            val locationId = mapUpdateModel.fullPost?.locationId
            // Each coordinate resolves on its own, so the pair can be mixed. For example, location
            // lat 1.0 with a null location lon and a post lon of 2.0 yields (1.0, 2.0).
            val lat = mapUpdateModel.location?.lat ?: mapUpdateModel.fullPost?.lat
            val lon = mapUpdateModel.location?.lon ?: mapUpdateModel.fullPost?.lon
            // If either coordinate is still null, the method returns without navigating or giving
            // any feedback.
            if (lat != null && lon != null) {
                val mapId = mapUpdateModel.mapId
                val latLng = LatLng(lat, lon)
                // Requires listener to be a MapFeedBridge whose target is a MapUpdatesFragment.
                // Either cast throws ClassCastException otherwise.
                val mapUpdatesFragment = (adapter.listener as MapFeedBridge).target as MapUpdatesFragment

                val stepsMainFragment = mapUpdatesFragment.activityFragment
                // StepArgs reads the coordinates back from the LatLng, in the order mapId, stepId,
                // latitude, longitude, locationId.
                val stepArgs = StepArgs(mapId, stepId, latLng.latitude, latLng.longitude, locationId)
                val oneStepMapFragment = OneStepMapFragment()
                // The arguments are stored under the key "OBJECT", and the receiving fragment has
                // to read that same key.
                oneStepMapFragment.arguments = bundleOf(Pair("OBJECT", stepArgs))
                val parentFragmentManager = mapUpdatesFragment.parentFragmentManager
                // The replacement goes through the fragment reached via activityFragment, using
                // the MapUpdatesFragment's parent fragment manager rather than its own.
                stepsMainFragment.replaceFragment(oneStepMapFragment, parentFragmentManager)
            }
        }
    }

    /**
     * Builds the mode-0 place-profile adapter, which compares entries with FeedItemsDiffCallback.
     * Each argument goes into the matching untyped field for later casting.
     */
    constructor(
        onHeaderBindListener: HeaderHeightFunctionAdapter,
        placeProfileHeaderClickListener: MixedTaskAdapter,
        onPostClickListener: AdminMenuItem,
        balloon: q_2,
    ) : super(
        RecommendDiffCallback.FeedItemsDiffCallback(
        )
    ) {
        this.mode = 0
        this.listener = onHeaderBindListener
        this.scrollListener = placeProfileHeaderClickListener
        this.postClickListener = onPostClickListener
        this.balloon = balloon
    }

    /**
     * Builds the mode-1 feed adapter, which compares entries with ItemDiffCallback. The
     * postClickListener and balloon fields are not passed in but created here around this adapter
     * instance, so every feed holder gets collaborators bound to it.
     */
    constructor(listener: MapFeedBridge, scrollListener: SearchPresenter) : super(
        ItemDiffCallback(
            10
        )
    ) {
        this.mode = 1
        this.listener = listener
        this.scrollListener = scrollListener
        this.postClickListener = MapFeedBridge(this, 24)
        this.balloon = ErrorSink(this)
    }

    /**
     * Chooses the view type that onCreateViewHolder uses to pick a layout. The numbers mean
     * different things in each mode.
     */
    override fun getItemViewType(position: Int): Int {
        when (this.mode) {
            0 -> {
                // The when has no else branch, so the compiler accepts it only because these three
                // cases cover every MapItem. In mode 0, 1 gives the header layout, 3 the shimmer
                // placeholder, and any other value the review layout.
                return when (getItem(position) as MapItem) {
                    is PlaceProfileInfo -> 1
                    is Reviews -> 2
                    is MapItemStep -> 3
                }
            }

            else -> {
                val type = (getItem(position) as MapUpdateModel).type
                // Only these three type strings get the rich layout, which becomes a
                // MapUpdateViewHolder2. Any other type, null included, returns 1 and becomes a
                // MapUpdateViewHolder. For example, "USER_POSTED" yields 2.
                if (type == "USER_SUGGESTED_STEP" || type == "USER_POSTED" || type == "STEP_DISCOVERED") {
                    return 2
                }
                return 1
            }
        }
    }

    /**
     * Dispatch goes by holder class, not view type. A holder whose entry is not the expected model
     * returns without touching its views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.mode) {
            0 -> {
                val item = getItem(position) as MapItem
                if (holder is PlaceHeaderHolder) {
                    // A header holder whose entry is not a PlaceProfileInfo is left exactly as its
                    // previous bind set it.
                    val mapItemPlace = item as? PlaceProfileInfo ?: return
                    val holderPlaceItem = holder
                    val popularStepDomainDataModel = mapItemPlace.place
                    val placeProfileGfIdentify = popularStepDomainDataModel.placeProfileGfIdentify
                    val itemBinding = holderPlaceItem.binding
                    if (placeProfileGfIdentify != null) {
                        val header = placeProfileGfIdentify.header
                        val elements2 = placeProfileGfIdentify.elements
                        // True only when the header icon is "UNKNOWN" and the item list exists
                        // with every state "UNKNOWN". Kotlin's all returns true on an empty list,
                        // so an "UNKNOWN" icon with an empty list also counts as all unknown.
                        val isAllUnknown = header?.icon == "UNKNOWN" && elements2?.items?.all { it.state == "UNKNOWN" } == true
                        // When everything is unknown, the element rows are skipped below. The
                        // header still shows its icon, title and subtitle.
                        val elements: GfIdentifyElements? = if (isAllUnknown) null else elements2

                        val gfIdentifyBinding = itemBinding.layoutGfIdentify
                        // The identify section and both its dividers are shown whenever identify
                        // data exists. Nothing in this method hides them when it is null.
                        gfIdentifyBinding.root.visibility = View.VISIBLE

                        itemBinding.dividerTopGf.visibility = View.VISIBLE
                        itemBinding.dividerBottomGf.visibility = View.VISIBLE

                        val header1 = placeProfileGfIdentify.header
                        val imageView = gfIdentifyBinding.icon
                        val context = holderPlaceItem.itemView.context
                        // Falls back to the default visibility icon when the header or its iconRes
                        // is null.
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                header1?.iconRes ?: R.drawable.steps_v3_ic_visibility
                            )
                        )

                        // Header title and description
                        val textView = gfIdentifyBinding.pager as TextView
                        // The header title goes into the pager view, cast to TextView, and the
                        // subtitle goes into seeMoreText.
                        textView.setTextOrGone(header1?.title)
                        val textView2 = gfIdentifyBinding.seeMoreText
                        textView2.setTextOrGone(header1?.subtitle)
                        val linearLayout = gfIdentifyBinding.bottomBar as LinearLayout

                        // The holder is reused across positions, so rows from the previous bind
                        // must be cleared or they would pile up under the new ones.
                        if (linearLayout.childCount > 0) {
                            linearLayout.removeAllViews()
                        }
                        if (elements != null) {
                            val inflater = LayoutInflater.from(context)
                            val elementsList = elements.items
                            if (elementsList != null) {
                                for (elementItem in elementsList) {
                                    val elementState = elementItem.state
                                    val iconDrawable: Int
                                    val iconTintColor: Int
                                    // ENABLED maps to a check icon in the success colour, DISABLED
                                    // to a grey cancel icon in the title colour, and any other
                                    // state, null included, to the unknown icon in the title
                                    // colour.
                                    if (elementState == "ENABLED") {
                                        iconDrawable = R.drawable.steps_v3_ic_check_circle
                                        iconTintColor = R.color.colorSuccess
                                    } else if (elementState == "DISABLED") {
                                        iconDrawable = R.drawable.steps_v3_ic_cancel_grey
                                        iconTintColor = R.color.colorTitle
                                    } else {
                                        iconDrawable = R.drawable.steps_v3_ic_unknown
                                        iconTintColor = R.color.colorTitle
                                    }

                                    // Inflates the element row and resolves its required child views
                                    val elementView = inflater.inflate(2131558611, linearLayout, false)
                                    // Records the id of the first required child that was not
                                    // found. The throw after the nested checks reports it.
                                    val missingId: Int
                                    // The three lookups are nested. A failure at any level sets
                                    // missingId and falls through to the throw, and full success
                                    // ends in continue.
                                    val h11 = ViewBindings.findChildViewById<ImageView>(elementView, 2131362357)
                                    if (h11 != null) {
                                        val h12 = ViewBindings.findChildViewById<LinearLayout>(elementView, 2131362446)
                                        if (h12 != null) {
                                            val h13 = ViewBindings.findChildViewById<TextView>(elementView, 2131362860)
                                            if (h13 != null) {
                                                val elementBinding = PlacesProfileElementItemLayoutBinding(
                                                    elementView as ConstraintLayout,
                                                    h11,
                                                    h12,
                                                    h13
                                                )
                                                // The row text takes the same tint as its icon, so
                                                // an ENABLED row reads in the success colour.
                                                h13.text = elementItem.text
                                                h13.setTextColor(ContextCompat.getColor(context, iconTintColor))
                                                h11.setImageDrawable(
                                                    ContextCompat.getDrawable(
                                                        context,
                                                        iconDrawable
                                                    )
                                                )
                                                // The row was just inflated, so this only removes
                                                // any children its layout declared. After that the
                                                // container holds only the sub-element views added
                                                // below.
                                                h12.removeAllViews()
                                                val subElements = elementItem.subElements ?: emptyList()
                                                for (subElement in subElements) {
                                                    val subText = subElement.text
                                                    // Sub-elements with null or empty text get no view
                                                    // at all, so they take up no space.
                                                    if (subText != null && subText.length != 0) {
                                                        val subTextView = TextView(
                                                            context,
                                                            null,
                                                            R.style.Steps_V3_Text_Body2
                                                        )
                                                        // The params are set before the margin check so that
                                                        // the cast below finds LinearLayout params to edit.
                                                        subTextView.layoutParams =
                                                            LinearLayout.LayoutParams(-2, -2)
                                                        // Uses the binding's secondaryView as the container.
                                                        // The margin check and addView both refer to it.
                                                        val subLayout = elementBinding.secondaryView as LinearLayout
                                                        // Only sub-texts after the first get a start margin.
                                                        // With three visible sub-elements, the first has
                                                        // none and the second and third both get it.
                                                        if (subLayout.childCount > 0) {
                                                            val layoutParams =
                                                                subTextView.layoutParams as LinearLayout.LayoutParams
                                                            layoutParams.marginStart =
                                                                context.resources.getDimensionPixelSize(R.dimen.map_updates_step_video_text_margin)
                                                        }
                                                        // getDimension returns a float and toInt truncates
                                                        // it, so a 7.5-pixel value becomes 7.
                                                        subTextView.compoundDrawablePadding =
                                                            context.resources.getDimension(R.dimen.map_update_place_card_header_subtitle_wrap_padding)
                                                                .toInt()
                                                        // Same state mapping as the rows, with smaller
                                                        // drawables: check for ENABLED, cancel for DISABLED
                                                        // and a grey help icon otherwise.
                                                        val subState = subElement.state
                                                        if (subState == "ENABLED") {
                                                            subTextView.setDrawableStart(R.drawable.steps_v3_ic_check)
                                                            subTextView.setTextColor(
                                                                ContextCompat.getColor(
                                                                    context,
                                                                    R.color.colorSuccess
                                                                )
                                                            )
                                                        } else if (subState == "DISABLED") {
                                                            subTextView.setDrawableStart(R.drawable.steps_v3_ic_cancel)
                                                            subTextView.setTextColor(
                                                                ContextCompat.getColor(
                                                                    context,
                                                                    R.color.colorTitle
                                                                )
                                                            )
                                                        } else {
                                                            subTextView.setDrawableStart(R.drawable.steps_v3_ic_help_grey)
                                                            subTextView.setTextColor(
                                                                ContextCompat.getColor(
                                                                    context,
                                                                    R.color.colorTitle
                                                                )
                                                            )
                                                        }
                                                        subTextView.text = subElement.text
                                                        subLayout.addView(subTextView)
                                                    }
                                                }
                                                // Adds the finished row in the order of the element
                                                // list.
                                                linearLayout.addView(elementBinding.primaryView as ConstraintLayout)
                                                // Skips the throw, which is reached only when a
                                                // lookup failed.
                                                continue
                                            }
                                            missingId = 2131362860
                                        } else {
                                            missingId = 2131362446
                                        }
                                    } else {
                                        missingId = 2131362357
                                    }
                                    // Throwing here aborts the whole bind, and rows added for
                                    // earlier elements stay in the container.
                                    throw NullPointerException(
                                        "Missing required view with ID: " +
                                            elementView.resources.getResourceName(missingId)
                                    )
                                }
                            }
                        }
                        // A null footer leaves the footer views exactly as the last bind set them.
                        val footer = placeProfileGfIdentify.footer
                        if (footer != null) {
                            val footerText = footer.text
                            // z10 is true for null, empty or whitespace-only footer text, and it
                            // drives the visibility of both footer views.
                            val z10 = footerText == null || footerText.isBlank()
                            val subtitleText = gfIdentifyBinding.subtitleText
                            // The spanned credits line is only built when there is footer text to
                            // show alongside it.
                            if (!z10) {
                                val context2 = holderPlaceItem.itemView.context
                                val string = context2.getString(R.string.places_fuces_credits_added)
                                val string2 = context2.getString(R.string.places_fuces_report_error)
                                val string3 = context2.getString(R.string.general_google)
                                val string4 = context2.getString(R.string.places_fuces_add_yours)
                                // The result reads string3, space, string, space, string2, space,
                                // string4. Only string and string4 are coloured and clickable, and
                                // string3 and string2 stay plain.
                                val spannableStringBuilder = SpannableStringBuilder()
                                spannableStringBuilder.append(string3)
                                spannableStringBuilder.append(" ")
                                // The two click handlers differ only in the integer passed to
                                // ProfileClickHandler, 5 here and 6 for the second link.
                                val spanClickListener = SpanClickListener(
                                    ProfileClickHandler(
                                        holderPlaceItem,
                                        5
                                    )
                                )
                                // Nothing is appended between these two reads, so both lengths are
                                // equal. The colour span and the click span therefore cover
                                // exactly the same range.
                                val length = spannableStringBuilder.length
                                val color = ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context2,
                                        R.color.colorPrimary
                                    )
                                )
                                val length2 = spannableStringBuilder.length
                                spannableStringBuilder.append(string)
                                // For example, if string3 has 6 characters, string starts at
                                // offset 7. With 10 characters in string, both spans cover offsets
                                // 7 to 17.
                                spannableStringBuilder.setSpan(
                                    color,
                                    length2,
                                    spannableStringBuilder.length,
                                    17
                                )
                                spannableStringBuilder.setSpan(
                                    spanClickListener,
                                    length,
                                    spannableStringBuilder.length,
                                    17
                                )
                                spannableStringBuilder.append(" ")
                                spannableStringBuilder.append(string2)
                                spannableStringBuilder.append(" ")
                                val spanClickListener2 = SpanClickListener(
                                    ProfileClickHandler(
                                        holderPlaceItem,
                                        6
                                    )
                                )
                                // As with the first link, length3 and length4 are read back to
                                // back and equal, so the second colour and click spans start
                                // together at string4.
                                val length3 = spannableStringBuilder.length
                                val color2 = ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context2,
                                        R.color.colorPrimary
                                    )
                                )
                                val length4 = spannableStringBuilder.length
                                spannableStringBuilder.append(string4)
                                spannableStringBuilder.setSpan(
                                    color2,
                                    length4,
                                    spannableStringBuilder.length,
                                    17
                                )
                                spannableStringBuilder.setSpan(
                                    spanClickListener2,
                                    length3,
                                    spannableStringBuilder.length,
                                    17
                                )
                                // The builder is copied into an immutable SpannedString before
                                // display, so later changes to the builder would not reach the
                                // view.
                                subtitleText.text = SpannedString(spannableStringBuilder)

                                // Without LinkMovementMethod, the TextView does not send taps to
                                // the ClickableSpan-based listeners and the links do nothing.
                                subtitleText.movementMethod =
                                    LinkMovementMethod.getInstance()
                                subtitleText.highlightColor = 0
                            }
                            // The plain footer text is always written to titleText, even when
                            // blank. The visibility lines hide both views in that case.
                            val confirmedByText = gfIdentifyBinding.titleText
                            confirmedByText.visibility = if (z10) View.GONE else View.VISIBLE
                            // When z10 is true, subtitleText keeps whatever spans an earlier bind
                            // gave it and is only hidden.
                            subtitleText.visibility = if (z10) View.GONE else View.VISIBLE
                            confirmedByText.text = footer.text
                        }
                        // Uses the unfiltered item list, so the checks below see the items even
                        // when isAllUnknown cleared elements.
                        val items2 = placeProfileGfIdentify.elements?.items
                        val avatar = gfIdentifyBinding.avatar
                        // isEmpty() != false is true for a null or empty list. The avatar
                        // therefore shows only for a non-empty list that is not all unknown.
                        avatar.visibility =
                            if (items2?.isEmpty() != false || isAllUnknown) View.GONE else View.VISIBLE
                        val gfInfoRoot = itemBinding.layoutGfInfo.root
                        // The info block needs both the showGfInfo flag and at least one item. For
                        // example, showGfInfo true with a null list hides it.
                        gfInfoRoot.visibility =
                            if (mapItemPlace.showGfInfo && items2?.isEmpty() == false) View.VISIBLE
                            else View.GONE
                        val headerLayout2 = gfIdentifyBinding.headerLayout as ConstraintLayout
                        // With nothing to expand, the section is forced collapsed and its header
                        // click is removed. Otherwise the item's isCollapsed flag sets the state,
                        // and a debounced handler built with 4 is attached.
                        if (items2?.isEmpty() != false || isAllUnknown) {
                            headerLayout2.setOnClickListener(null)
                            holderPlaceItem.collapse()
                        } else {
                            if (mapItemPlace.isCollapsed) {
                                holderPlaceItem.collapse()
                            } else {
                                holderPlaceItem.expand()
                            }
                            headerLayout2.setOnDebouncedClickListener(ProfileClickHandler(holderPlaceItem, 4))
                        }
                    }
                    // The menu section counts as present when there is at least one menu
                    // attachment or a non-empty menu link. A null menuData hides it.
                    val menuData = popularStepDomainDataModel.menuData
                    val postsAtt = menuData?.menuImagesList?.postsAttachments
                    // The 0/1 integer acts as a boolean for the three visibility checks that
                    // follow.
                    val isPlaceMenuMealsVisible =
                        if (postsAtt.isNullOrEmpty() && menuData?.menuLink.isNullOrEmpty()) {
                            0
                        } else {
                            0x1
                        }

                    val placeMenuMealsV3 = itemBinding.layoutMenu.root
                    placeMenuMealsV3.visibility =
                        if (isPlaceMenuMealsVisible != 0) View.VISIBLE else View.GONE

                    val dividerBottomMenu = itemBinding.dividerBottomMenu
                    dividerBottomMenu.visibility =
                        if (isPlaceMenuMealsVisible != 0) View.VISIBLE else View.GONE

                    val menuBinding = itemBinding.layoutMenu

                    val text = menuBinding.titleText
                    // Title and subtitle come from the menu's copy block. Both are null when
                    // menuData or copy is null.
                    text.setTextOrGone(menuData?.copy?.title)

                    val subtitle = menuBinding.subtitleText
                    subtitle.setTextOrGone(menuData?.copy?.subTitle)
                    val icon = menuBinding.avatar
                    icon.visibility =
                        if (isPlaceMenuMealsVisible != 0) View.VISIBLE else View.GONE

                    val tvPlaceName = itemBinding.tvTitle
                    tvPlaceName.text = popularStepDomainDataModel.title

                    val tvDescr = itemBinding.tvDescription
                    tvDescr.setTextOrGone(popularStepDomainDataModel.description)

                    val cardShareExperience = itemBinding.cardShareExperience
                    // The share-experience card is hidden when the place reports isLocation().
                    cardShareExperience.visibility =
                        if (popularStepDomainDataModel.isLocation()) View.GONE else View.VISIBLE

                    val tagsTitle = itemBinding.tvTagsTitle
                    val tagsList = itemBinding.rvTagsOrCategories
                    // The tag list swaps between two adapters. It is reassigned only when the
                    // current adapter is the other kind, so repeated binds of the same kind do not
                    // replace it.
                    if (mapItemPlace.showCategories) {
                        val recyclerViewTagEdit = tagsList.adapter is PlaceCategoryAdapter

                        val categoriesAdapter = holderPlaceItem.categoriesAdapter
                        if (!recyclerViewTagEdit) {
                            tagsList.adapter = categoriesAdapter.value
                        }
                        val categories = mapItemPlace.categories
                        tagsList.visibility =
                            if (categories.isEmpty()) View.GONE else View.VISIBLE

                        // Category mode never shows the title. Tag mode shows it only for two or
                        // more tags, so a single tag appears with no title.
                        tagsTitle.visibility = View.GONE

                        categoriesAdapter.value.i(categories)
                    } else {
                        val isRecyclerViewSteps = tagsList.adapter is ItemDiffCallbackAdapter

                        val tagsAdapter = holderPlaceItem.tagsAdapter
                        if (!isRecyclerViewSteps) {
                            tagsList.adapter = tagsAdapter.value
                        }

                        val tags = mapItemPlace.tags
                        tagsList.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE

                        tagsTitle.visibility = if (tags.size > 1) View.VISIBLE else View.GONE

                        tagsAdapter.value.i(tags)
                    }

                    val profileImageView = itemBinding.avUser
                    val imageRequest =
                        GlideResourceImage(mapItemPlace.user?.image ?: "")
                    profileImageView.loadImage(imageRequest)

                    val userLikedView = itemBinding.userLikedView
                    // One call computes both the heart drawable and the label text from the
                    // pin-card form of the place.
                    val buildDrawableAndText =
                        userLikedView.buildDrawableAndText(popularStepDomainDataModel.toPinCard())
                    val likedBinding = userLikedView.binding
                    likedBinding.ivHeart.setImageDrawable(buildDrawableAndText.image)
                    val tvUsers = likedBinding.tvUsers
                    tvUsers.setTextOrGone(buildDrawableAndText.text)
                    val recommendingUsers = popularStepDomainDataModel.recommendingUsersPreview ?: emptyList()
                    val ivHeart = likedBinding.ivHeart
                    // The heart shows only when the label text is non-empty. Avatars appear only
                    // then, and only when recContext is not "USER". They may come from an empty
                    // list.
                    if (buildDrawableAndText.text.length > 0) {
                        ivHeart.visibility = View.VISIBLE
                        if (popularStepDomainDataModel.recContext == "USER") {
                            userLikedView.hideAvatars()
                        } else {
                            userLikedView.showAvatars(recommendingUsers)
                        }
                    } else {
                        ivHeart.visibility = View.GONE
                        userLikedView.hideAvatars()
                    }

                    // Fresh click listeners are attached on every bind, replacing those from the
                    // previous entry.
                    userLikedView.setListenerFollowersClick(LikedUsersClickListener(holderPlaceItem))
                    userLikedView.setListenerRecommend(LikedUsersClickListener(holderPlaceItem))
                    // Each of the four contact rows is tinted with the success colour when its
                    // value is non-empty, and with the title colour otherwise.
                    val tvCall = itemBinding.tvCall
                    holderPlaceItem.tintTextAndDrawables(
                        tvCall, if (!popularStepDomainDataModel.phone.isNullOrEmpty()) {
                            R.color.colorSuccess
                        } else {
                            R.color.colorTitle
                        }
                    )
                    val tvWebsite = itemBinding.tvWebsite
                    holderPlaceItem.tintTextAndDrawables(
                        tvWebsite, if (!popularStepDomainDataModel.website.isNullOrEmpty()) {
                            R.color.colorSuccess
                        } else {
                            R.color.colorTitle
                        }
                    )

                    val tvHours = itemBinding.tvHours
                    holderPlaceItem.tintTextAndDrawables(
                        tvHours, if (!popularStepDomainDataModel.openingHours.isNullOrEmpty()) {
                            R.color.colorSuccess
                        } else {
                            R.color.colorTitle
                        }
                    )
                    val tvAddress = itemBinding.tvAddress
                    holderPlaceItem.tintTextAndDrawables(
                        tvAddress, if (!popularStepDomainDataModel.address.isNullOrEmpty()) {
                            R.color.colorSuccess
                        } else {
                            R.color.colorTitle
                        }
                    )
                    return
                } else if (holder is ReviewHolder) {
                    // A review holder with a non-Reviews entry returns unbound.
                    val mapItemReviews = item as? Reviews ?: return
                    val holderRev = holder
                    val review = mapItemReviews.reviews
                    val step = mapItemReviews.isMyPost
                    val reviewBinding = holderRev.binding
                    val reviewView = reviewBinding.secondaryView as ReviewView
                    val balloonReviewSettings = holderRev.balloon
                    // Passes the reviews, the isMyPost flag, the holder's balloon and a fixed
                    // false to the ReviewView.
                    reviewView.bind(review, step, balloonReviewSettings, false)
                }
                return
            }
            else -> {
                // currentList is the list the adapter is showing, so indexing it matches
                // getItem(position).
                val currentItems = this.currentList
                if (holder is MapUpdateViewHolder) {
                    val mapUpdateModel3 = currentItems[position] as MapUpdateModel
                    // The simple layout hands all of its rendering to MapUpdateView.bind.
                    val mapUpdateView = holder.binding.secondaryView as MapUpdateView
                    mapUpdateView.bind(mapUpdateModel3)
                } else if (holder is MapUpdateViewHolder2) {
                    val mapUpdateViewHolder2 = holder
                    val mapUpdateModel4 = currentItems[position] as MapUpdateModel
                    val profile = mapUpdateModel4.userPreview
                    // Loads an empty image source when the user preview or its image is missing. A
                    // fixed reason string tags the request.
                    val imageRequest = GlideResourceImage(
                        profile?.userImage ?: "",
                        reason = "showing_top_bar_user_following_list_map_item"
                    )
                    val itemHeader2 = mapUpdateViewHolder2.binding
                    val userImage = itemHeader2.icon
                    userImage.loadImage(imageRequest)
                    // The subtitle shows the time since createdAt as formatted by formatElapsed.
                    val relativeDate = formatElapsed(Date(mapUpdateModel4.createdAt))
                    itemHeader2.subtitleText.text = relativeDate
                    // The header text comes from buildMapUpdateText with two TagSelectCallback
                    // handlers, built with 0 and 1, and null for its third argument.
                    val activityText = buildMapUpdateText(
                        TagSelectCallback(mapUpdateViewHolder2, 0),
                        TagSelectCallback(mapUpdateViewHolder2, 1),
                        null,
                        mapUpdateModel4
                    )
                    val headerText = itemHeader2.dateText
                    headerText.text = activityText
                    // Without LinkMovementMethod, clickable spans in the header text would not
                    // respond to taps.
                    headerText.movementMethod = LinkMovementMethod.getInstance()
                    headerText.highlightColor = 0
                    // For suggested steps, the body is the first textArray entry's text, or null
                    // when the array is null or empty. Other entries use the full post's text.
                    val postText = if (mapUpdateModel4.isSuggestedStep()) {
                        val textArray = mapUpdateModel4.suggestedStepPreview?.textArray
                        if (textArray.isNullOrEmpty()) null else textArray[0].text
                    } else {
                        mapUpdateModel4.fullPost?.text
                    }
                    val viewOnMapButton = itemHeader2.bottomBar as MaterialButton
                    // Tries typeSpecificInfo first, then step.id, then the post's step id. The
                    // view-on-map button is hidden when none yields a non-empty id.
                    val stepId = mapUpdateModel4.typeSpecificInfo?.stepId
                        ?: mapUpdateModel4.step?.id ?: mapUpdateModel4.fullPost?.stepId
                    viewOnMapButton.visibility =
                        if (stepId.isNullOrEmpty()) View.GONE else View.VISIBLE

                    val seemoreTextView = itemHeader2.seeMoreText as StepsSeeMoreTextView

                    // An empty body hides the see-more view. Otherwise fitLines runs after
                    // setContent so that it measures the new text.
                    if ((postText ?: "").isEmpty()) {
                        seemoreTextView.visibility = View.GONE
                    } else {
                        seemoreTextView.visibility = View.VISIBLE
                        val textRecommendation = (postText ?: "")
                        seemoreTextView.setContent(textRecommendation)
                        seemoreTextView.fitLines()
                    }
                    // Each bind creates a new gallery adapter whose PageListener captures this
                    // entry and holder.
                    val galleryItemListAdapter = GalleryItemListAdapter()
                    galleryItemListAdapter.listener = PageListener(0, mapUpdateModel4, mapUpdateViewHolder2)

                    // Place photos first, followed by suggested step and post attachments
                    val googlePlacePhotos = mapUpdateModel4.location?.googlePlacePhotos
                    val attachments: ArrayList<Attachment> = if (googlePlacePhotos != null) {
                        val photoAttachments = ArrayList<Attachment>(googlePlacePhotos.size)
                        // A photo with a null reference still becomes an attachment with an empty
                        // reference, so the page count always equals the photo count.
                        for (googlePlacePhoto in googlePlacePhotos) {
                            val photoReference = googlePlacePhoto.photoReference ?: ""
                            val thumbnailReference = googlePlacePhoto.photoReference ?: ""
                            photoAttachments.add(
                                Attachment(photoReference = photoReference)
                            )
                        }
                        photoAttachments
                    } else {
                        ArrayList()
                    }

                    val attachments2 = mapUpdateModel4.suggestedStepPreview?.attachments
                    if (attachments2 != null) {
                        // With 2 place photos, no suggested-step attachments and 3 post
                        // attachments, the gallery has 5 pages, and the 2 photos come first.
                        attachments.addAll(attachments2)
                    }
                    val attachments3 = mapUpdateModel4.fullPost?.attachments
                    if (attachments3 != null) {
                        attachments.addAll(attachments3)
                    }

                    val hasImages = attachments.isNotEmpty()
                    val imagesCounter = itemHeader2.titleText
                    val viewPager = itemHeader2.pager as ViewPager2
                    // Recycled pagers still carry the callback from their previous entry. Removing
                    // it first stops that callback from firing with the old attachment list.
                    pageCallbacks.remove(viewPager)?.let { viewPager.unregisterOnPageChangeCallback(it) }
                    if (hasImages) {
                        viewPager.adapter = galleryItemListAdapter
                        viewPager.visibility = View.VISIBLE
                        galleryItemListAdapter.submitList(attachments)

                        // A page callback and counter are set up only for two or more pages. With
                        // 3 attachments, setPageIndicator receives 1 and 3.
                        if (attachments.size > 0x1) {
                            imagesCounter.visibility = View.VISIBLE
                            val pageCallback = PageTransformListener(mapUpdateViewHolder2, attachments, 0)
                            pageCallbacks[viewPager] = pageCallback
                            viewPager.registerOnPageChangeCallback(pageCallback)
                            mapUpdateViewHolder2.setPageIndicator(1, attachments.size)
                        } else {
                            // A single attachment shows the pager with no counter and no
                            // registered callback.
                            imagesCounter.visibility = View.GONE
                        }
                    } else {
                        imagesCounter.visibility = View.GONE
                        // With no attachments the pager is hidden, and any adapter it had from an
                        // earlier bind stays attached.
                        viewPager.visibility = View.GONE
                    }

                    // Suggested steps and discovered steps both show two buttons, each with its
                    // own labels. Every other entry hides both buttons.
                    val isSuggestedStep = mapUpdateModel4.isSuggestedStep()
                    // The positive button is the binding's actionBar view and the negative one is
                    // its headerLayout view.
                    val positiveBtn = itemHeader2.actionBar as MaterialButton
                    val negativeBtn = itemHeader2.headerLayout as MaterialButton
                    val itemView = mapUpdateViewHolder2.itemView
                    if (isSuggestedStep) {
                        mapUpdateViewHolder2.showNegativeButton()
                        mapUpdateViewHolder2.showPositiveButton()
                        negativeBtn.text = itemView.context.getString(R.string.map_updates_button_add_to_list)
                        positiveBtn.text = itemView.context.getString(R.string.general_userpost_follow)
                    } else if (mapUpdateModel4.isStepDiscovered()) {
                        mapUpdateViewHolder2.showNegativeButton()
                        mapUpdateViewHolder2.showPositiveButton()
                        negativeBtn.text = itemView.context.getString(R.string.general_map_icon)
                        positiveBtn.text = itemView.context.getString(R.string.steps_tagged_in_title)
                    } else {
                        // This branch sets visibility directly instead of calling the holder's
                        // show methods. A later bind of a step entry calls those methods to bring
                        // the buttons back.
                        negativeBtn.visibility = View.GONE
                        positiveBtn.visibility = View.GONE
                    }
                }
                return
            }
        }
    }

    /**
     * Mode 0 maps view type 1 to the header, 3 to the shimmer placeholder and any other type to a
     * review. Mode 1 maps 1 to the simple MapUpdateView holder and any other type to the rich
     * MapUpdateViewHolder2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.mode) {
            0 -> {
                if (viewType == 1) {
                    // The layout is inflated against the parent without attaching it, as
                    // RecyclerView requires.
                    val view = ViewInflater.inflate(
                        parent,
                        R.layout.steps_v3_places_profile_header_layout,
                        parent,
                        false
                    )
                    // Resolves the required child views of the header layout
                    var missingId = 2131361889
                    // missingId is updated before each lookup, and a failed lookup exits the
                    // labelled run with that id set. Falling out of the block therefore always
                    // reaches the throw after it. Lookups whose results are discarded still make
                    // those children required.
                    run header@{
                        val avUser = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131361889) ?: return@header
                        missingId = 2131361893
                        ViewBindings.findChildViewById<Barrier>(view, 2131361893) ?: return@header
                        missingId = 2131361962
                        val cardShareExperience = ViewBindings.findChildViewById<MaterialCardView>(view, 2131361962) ?: return@header
                        val rootLayout = view as ConstraintLayout
                        missingId = 2131362096
                        val dividerBottomGf = ViewBindings.findChildViewById<View>(view, 2131362096) ?: return@header
                        missingId = 2131362097
                        val dividerBottomMenu = ViewBindings.findChildViewById<View>(view, 2131362097) ?: return@header
                        missingId = 2131362098
                        ViewBindings.findChildViewById<View>(view, 2131362098) ?: return@header
                        missingId = 2131362099
                        val dividerTopGf = ViewBindings.findChildViewById<View>(view, 2131362099) ?: return@header
                        missingId = 2131362100
                        ViewBindings.findChildViewById<View>(view, 2131362100) ?: return@header
                        missingId = 2131362321
                        val gfInfoView = ViewBindings.findChildViewById<View>(view, 2131362321) ?: return@header
                        // The gf-info child must be a ConstraintLayout, otherwise this cast throws
                        // ClassCastException.
                        val gfInfoBinding = SimpleLayoutBinding(gfInfoView as ConstraintLayout, 15)
                        missingId = 2131362424
                        val menuView = ViewBindings.findChildViewById<View>(view, 2131362424) ?: return@header

                        // The menu child's views are checked with their own missing id. A failure
                        // throws at once, naming a view inside the menu layout.
                        var menuMissingId = 2131362356
                        val menuBinding = run menu@{
                            val ivCaretRight = ViewBindings.findChildViewById<ImageView>(menuView, 2131362356) ?: return@menu null
                            menuMissingId = 2131362393
                            ViewBindings.findChildViewById<ImageView>(menuView, 2131362393) ?: return@menu null
                            menuMissingId = 2131362448
                            ViewBindings.findChildViewById<LinearLayout>(menuView, 2131362448) ?: return@menu null
                            menuMissingId = 2131362937
                            val tvMenuDescription = ViewBindings.findChildViewById<TextView>(menuView, 2131362937) ?: return@menu null
                            menuMissingId = 2131362938
                            val tvMenuTitle = ViewBindings.findChildViewById<TextView>(menuView, 2131362938) ?: return@menu null
                            PlaceMenuBinding(
                                menuView as ConstraintLayout,
                                ivCaretRight,
                                tvMenuDescription,
                                tvMenuTitle,
                                2
                            )
                        } ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                menuView.resources.getResourceName(menuMissingId)
                        )

                        missingId = 2131362425
                        val gfIdentifyView = ViewBindings.findChildViewById<View>(view, 2131362425) ?: return@header

                        // The identify child is checked the same way. Its ten required views have
                        // their own missing id and throw directly.
                        var gfMissingId = 2131362008
                        val gfIdentifyBinding = run identify@{
                            val layout3 = ViewBindings.findChildViewById<ConstraintLayout>(gfIdentifyView, 2131362008) ?: return@identify null
                            gfMissingId = 2131362355
                            val view12 = ViewBindings.findChildViewById<ImageView>(gfIdentifyView, 2131362355) ?: return@identify null
                            gfMissingId = 2131362413
                            val view13 = ViewBindings.findChildViewById<ImageView>(gfIdentifyView, 2131362413) ?: return@identify null
                            gfMissingId = 2131362423
                            val layout4 = ViewBindings.findChildViewById<ConstraintLayout>(gfIdentifyView, 2131362423) ?: return@identify null
                            gfMissingId = 2131362426
                            val layout5 = ViewBindings.findChildViewById<LinearLayout>(gfIdentifyView, 2131362426) ?: return@identify null
                            gfMissingId = 2131362868
                            val view14 = ViewBindings.findChildViewById<TextView>(gfIdentifyView, 2131362868) ?: return@identify null
                            gfMissingId = 2131362869
                            val view15 = ViewBindings.findChildViewById<TextView>(gfIdentifyView, 2131362869) ?: return@identify null
                            gfMissingId = 2131362908
                            val view16 = ViewBindings.findChildViewById<TextView>(gfIdentifyView, 2131362908) ?: return@identify null
                            gfMissingId = 2131362994
                            val view17 = ViewBindings.findChildViewById<TextView>(gfIdentifyView, 2131362994) ?: return@identify null
                            gfMissingId = 2131362995
                            val view18 = ViewBindings.findChildViewById<TextView>(gfIdentifyView, 2131362995) ?: return@identify null
                            MapUpdateItemLayoutBinding(
                                gfIdentifyView as ConstraintLayout,
                                layout3,
                                view12,
                                view13,
                                layout4,
                                layout5,
                                view14,
                                view15,
                                view16,
                                view17,
                                view18
                            )
                        } ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                gfIdentifyView.resources.getResourceName(gfMissingId)
                        )

                        missingId = 2131362690
                        val rvTagsOrCategories = ViewBindings.findChildViewById<RecyclerView>(view, 2131362690) ?: return@header
                        missingId = 2131362846
                        val tvAddress = ViewBindings.findChildViewById<TextView>(view, 2131362846) ?: return@header
                        missingId = 2131362854
                        val tvCall = ViewBindings.findChildViewById<TextView>(view, 2131362854) ?: return@header
                        missingId = 2131362884
                        val tvDescription = ViewBindings.findChildViewById<TextView>(view, 2131362884) ?: return@header
                        missingId = 2131362920
                        val tvHours = ViewBindings.findChildViewById<TextView>(view, 2131362920) ?: return@header
                        missingId = 2131362942
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131362942) ?: return@header
                        missingId = 2131362989
                        ViewBindings.findChildViewById<TextView>(view, 2131362989) ?: return@header
                        missingId = 2131363002
                        val tvTagsTitle = ViewBindings.findChildViewById<TextView>(view, 2131363002) ?: return@header
                        missingId = 2131363032
                        val tvWebsite = ViewBindings.findChildViewById<TextView>(view, 2131363032) ?: return@header
                        missingId = 2131363046
                        val userLikedView = ViewBindings.findChildViewById<UserLikedView>(view, 2131363046) ?: return@header

                        val bindingHeader = PlaceBinding(
                            rootLayout,
                            avUser,
                            cardShareExperience,
                            dividerBottomGf,
                            dividerBottomMenu,
                            dividerTopGf,
                            gfInfoBinding,
                            menuBinding,
                            gfIdentifyBinding,
                            rvTagsOrCategories,
                            tvAddress,
                            tvCall,
                            tvDescription,
                            tvHours,
                            tvTitle,
                            tvTagsTitle,
                            tvWebsite,
                            userLikedView,
                        )
                        // The header holder gets listener and scrollListener cast to their mode-0
                        // types.
                        return PlaceHeaderHolder(
                            bindingHeader,
                            this.listener as HeaderHeightFunctionAdapter,
                            this.scrollListener as MixedTaskAdapter
                        )
                    }
                    // Reached only when a lookup in the block failed, and names the first missing
                    // view.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                } else if (viewType == 3) {
                    // The shimmer root must be a ShimmerFrameLayout. Seven child views are
                    // required only to exist.
                    val view = ViewInflater.inflate(parent, 2131558710, parent, false)
                    val layout = view as ShimmerFrameLayout
                    var missingId = 2131363060
                    run shimmer@{
                        ViewBindings.findChildViewById<View>(view, 2131363060) ?: return@shimmer
                        missingId = 2131363061
                        ViewBindings.findChildViewById<View>(view, 2131363061) ?: return@shimmer
                        missingId = 2131363062
                        ViewBindings.findChildViewById<View>(view, 2131363062) ?: return@shimmer
                        missingId = 2131363063
                        ViewBindings.findChildViewById<View>(view, 2131363063) ?: return@shimmer
                        missingId = 2131363064
                        ViewBindings.findChildViewById<View>(view, 2131363064) ?: return@shimmer
                        missingId = 2131363065
                        ViewBindings.findChildViewById<View>(view, 2131363065) ?: return@shimmer
                        missingId = 2131363072
                        ViewBindings.findChildViewById<View>(view, 2131363072) ?: return@shimmer
                        val shimmerBinding = ShimmerLayoutBinding(layout, 7)
                        // The holder is built from the root layout alone.
                        return ShimmerTagViewHolder(layout)
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                } else {
                    // A null inflation result throws with the message "rootView". The root must
                    // also be a ReviewView, or the next cast throws.
                    val view = ViewInflater.inflate(parent, R.layout.v3_review_item, parent, false)
                        ?: throw NullPointerException("rootView")
                    val reviewView = view as ReviewView
                    // The binding wraps the same ReviewView as both its root and its
                    // secondaryView, which the bind step later casts back to ReviewView.
                    val rvPlaceUserReview = PlacesProfileElementItemLayoutBinding(reviewView, reviewView, 6)
                    // The postClickListener cast succeeds only if the object given as
                    // onPostClickListener is also a ReviewListener.
                    return ReviewHolder(rvPlaceUserReview, this.balloon as q_2, this.postClickListener as ReviewListener)
                }
            }
            else -> {
                // Any view type other than 1 produces the rich layout, matching the 2 that
                // getItemViewType returns for the three listed update types.
                if (viewType != 1) {
                    val view = ViewInflater.inflate(
                        parent,
                        R.layout.steps_v3_map_updates_item_layout,
                        parent,
                        false
                    )
                    // Resolves the required child views of the map update item layout
                    var missingId = 2131361901
                    run item@{
                        ViewBindings.findChildViewById<Barrier>(view, 2131361901) ?: return@item
                        missingId = 2131361938
                        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131361938) ?: return@item
                        missingId = 2131361941
                        val button2 = ViewBindings.findChildViewById<MaterialButton>(view, 2131361941) ?: return@item
                        missingId = 2131362282
                        ViewBindings.findChildViewById<Guideline>(view, 2131362282) ?: return@item
                        missingId = 2131362363
                        val imageView3 = ViewBindings.findChildViewById<ImageView>(view, 2131362363) ?: return@item
                        missingId = 2131362420
                        val imageView4 = ViewBindings.findChildViewById<ImageView>(view, 2131362420) ?: return@item
                        missingId = 2131362678
                        val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(view, 2131362678) ?: return@item
                        missingId = 2131362742
                        val seeMoreText = ViewBindings.findChildViewById<StepsSeeMoreTextView>(view, 2131362742) ?: return@item
                        missingId = 2131362921
                        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362921) ?: return@item
                        missingId = 2131363011
                        val subtitleText = ViewBindings.findChildViewById<TextView>(view, 2131363011) ?: return@item
                        missingId = 2131363013
                        val dateText = ViewBindings.findChildViewById<TextView>(view, 2131363013) ?: return@item
                        missingId = 2131363029
                        val button3 = ViewBindings.findChildViewById<MaterialButton>(view, 2131363029) ?: return@item
                        missingId = 2131363069
                        ViewBindings.findChildViewById<View>(view, 2131363069) ?: return@item
                        val layout = view as ConstraintLayout
                        // The binding takes the eleven resolved views in this order. The holder
                        // gets the ErrorSink built by the mode-1 constructor.
                        return MapUpdateViewHolder2(
                            MapUpdateItemLayoutBinding(
                                layout,
                                button,
                                button2,
                                imageView3,
                                imageView4,
                                viewPager2,
                                seeMoreText,
                                titleText,
                                subtitleText,
                                dateText,
                                button3,
                            ), this.balloon as ErrorSink
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                } else {
                    // A null inflation result throws with the message "rootView", and the root
                    // must be a MapUpdateView.
                    val view = ViewInflater.inflate(
                        parent,
                        R.layout.steps_webflow_new_step_activity_item,
                        parent,
                        false
                    ) ?: throw NullPointerException("rootView")
                    val mapUpdateView = view as MapUpdateView
                    val itemBinding = PlacesProfileElementItemLayoutBinding(mapUpdateView, mapUpdateView, 3)
                    // The holder gets the MapFeedBridge that the mode-1 constructor created around
                    // this adapter.
                    return MapUpdateViewHolder(
                        itemBinding,
                        this.postClickListener as MapFeedBridge
                    )
                }
            }
        }
    }

    /**
     * ListAdapter calls this after a submitted list has been diffed and committed, receiving the
     * old and new lists.
     */
    override fun onCurrentListChanged(
        previousList: List<Any>,
        currentList: List<Any>,
    ) {
        // Only the feed mode reacts. The place-profile mode never scrolls on list changes.
        when (this.mode) {
            1 -> {
                // Scrolls back to the top when new updates arrive at the head of the list
                if (previousList.size > 0 && currentList.size > 0 && currentList.size > previousList.size &&
                    (currentList[0] as MapUpdateModel).id != (previousList[0] as MapUpdateModel).id
                ) {
                    // Example: [A, B] becoming [C, A, B] scrolls, because the list grew and its
                    // head changed. [A, B, C] keeps A at the head, and [C] is not longer, so
                    // neither of those scrolls. binding!! throws if the fragment has no
                    // binding at that moment.
                    val mapUpdatesFragment = (this.scrollListener as SearchPresenter).target as MapUpdatesFragment
                    (mapUpdatesFragment.binding!! as FragmentMapUpdatesBinding).rvUpdatesList.scrollToPosition(0)
                }
                // In feed mode, a list that gets no longer, or keeps the same first id, leaves the
                // scroll position alone.
                return
            }
            else -> return
        }
    }
}
