/*
 * A map pin card showing one step. bindCard fills the title, status line, blurb, buttons, content
 * view and image from a StepItem's MapPinCard, wires the click actions and stores the model in
 * currentCard. currentCard lets the next bindCard skip reloading an unchanged image. recommendIcon
 * and the content view's recommend callback also fall back to it. There are two listener slots: a
 * ReviewPresenter fed from the content view's callbacks, and a ClickListener set on its own.
 */
package com.steps.app.steps.v3.ui.views.stepCard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.PinCardViewBinding
import app.actions.ActionThunk as ViewClickAction
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import androidx.core.content.ContextCompat as ContextColors
import app.image.loadImage
import com.bumptech.glide.request.RequestOptions as ImageOptions
import app.ui.anim.GlideResourceImage as ImageSource
import stepcard.PinCardActions
import stepcard.ReviewPresenter
import app.explore.model.StepItem
import textutil.Logger2
import app.ui.util.setOnDebouncedClickListener as onDebounceClick

/**
 * These property wrappers over the model's methods let the card code read them as fields.
 */
private val MapPinCard.isAddress: Boolean get() = isAddress()
private val MapPinCard.isLocation: Boolean get() = isLocation()
private val MapPinCard.isPlace: Boolean get() = isPlace()
private val MapPinCard.isRecommended: Boolean get() = isRecommended()
private val MapPinCard.businessStatusResource: Int get() = getBusinessStatusResource()
private val StMap.isGfMap: Boolean get() = isGfMap()

class PinCardView : FrameLayout {
    @JvmField
    val binding = PinCardViewBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var listener: ReviewPresenter? = null

    @JvmField
    var currentCard: MapPinCard? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun bindCard(card: StepItem) {
        // Share is shown for every card that is not an address.
        val isBackground = !card.model.isAddress
        binding.ivShare.visibility = if (isBackground) View.VISIBLE else View.GONE

        binding.ratingView.setText(card.model.cardData.title ?: "")

        // With no mapId, the card counts as not being on a gluten-free map.
        val isGfPost = card.mapId?.let(::StMap)?.isGfMap ?: false

        val reason = card.model.recommendationState?.blurb
        val textColor = ContextColors.getColor(context, R.color.secondary_text)
        binding.tvCeliacCriteria.setTextColor(textColor)
        val businessStatus = card.model.businessStatusResource
        val costText = binding.tvCeliacCriteria
        // The status line is chosen in this order. A positive business status resource shows in
        // the open color. With no marker style, non-location cards on gluten-free maps show the
        // map status text and others hide the line. Otherwise each style gets its own text, and
        // unknown styles fall back to the map status text. In the marker-style branches the blurb
        // gets one line when the status line shows, and two when it is hidden.
        if (businessStatus > 0) {
            costText.setTextColor(ContextColors.getColor(context, R.color.open))
            Logger2.showText(costText, context.getString(card.model.businessStatusResource))
        } else {
            val costStyle = card.model.markerStyle
            if (costStyle.isNullOrEmpty()) {
                if (!card.model.isLocation && isGfPost) {
                    binding.tvBlurb.maxLines = 1
                    Logger2.showText(costText, context.getString(R.string.pin_map_status))
                } else {
                    costText.visibility = View.GONE
                    binding.tvBlurb.maxLines = 2
                }
            } else {
                binding.tvBlurb.maxLines = 1
                val cost = when (costStyle) {
                    "FULL" -> R.string.open_full
                    "DOTTED" -> R.string.open_dotted
                    "OUTLINE" -> R.string.open_outline
                    else -> R.string.pin_map_status
                }
                Logger2.showText(costText, context.getString(cost))
            }
        }
        // Without a recommendation blurb, a card outside the map gets a place or default hint. A
        // card on the map has its blurb hidden.
        if (reason.isNullOrEmpty()) {
            val resource = when {
                !card.isPartOfTheMap && (card.model.isLocation || card.model.isPlace) -> R.string.pin_blurb_place
                !card.isPartOfTheMap -> R.string.pin_blurb_default
                else -> null
            }
            if (resource != null) {
                Logger2.showText(binding.tvBlurb, context.getString(resource))
            } else {
                binding.tvBlurb.visibility = View.GONE
            }
        } else {
            Logger2.showText(binding.tvBlurb, reason)
        }
        val isCategorySelected = card.isCategorySelected
        binding.mbRecommend.text = context.getString(if (card.model.isRecommended) R.string.activity_navigation_explore else R.string.map_view_favorites)
        binding.mbRecommend.icon = recommendIcon(card.model)
        binding.contentView.bind(card.model, isCategorySelected)
        if (!card.model.isAddress) {
            // The image is only reloaded when it differs from the one already shown, or after an
            // address card, which cleared it.
            if (currentCard == null || currentCard?.isAddress == true || card.model.image != currentCard?.image) {
                binding.ivIcon.visibility = View.GONE
                binding.ivStepImage.setBackgroundColor(ContextColors.getColor(context, R.color.map_bg))
                binding.ivStepImage.loadImage(
                    ImageSource(card.model.image ?: "", blurString = card.model.blurhash),
                    ImageOptions().centerCrop(),
                    placeholder = R.drawable.step_image_placeholder
                )
            }
        } else {
            // Address cards show the icon on the settings color instead of a photo.
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivStepImage.setImageDrawable(null)
            binding.ivStepImage.setBackgroundColor(ContextColors.getColor(context, R.color.step_settings))
        }
        setClickers(card.model)
        updateSaveButton(card.model)
        // currentCard is stored last, so the image check above compares against the previous card.
        currentCard = card.model
    }

    // A null item falls back to the last bound card. With neither, the empty icon is returned.
    fun recommendIcon(item: MapPinCard?): Drawable? {
        val card = item ?: currentCard
        return if (card?.isRecommended == true) {
            ContextColors.getDrawable(context, R.drawable.google_fill_drawable)
        } else {
            ContextColors.getDrawable(context, R.drawable.google_empty_drawable)
        }
    }

    // The save button's icon and text follow item.isSaved. bindCard sets them only once, so call
    // this again when the saved state changes.
    fun updateSaveButton(item: MapPinCard) {
        val isSaved = item.isSaved
        binding.mbSave.run {
            if (isSaved) {
                icon = ContextColors.getDrawable(this@PinCardView.context, R.drawable.ic_like_path)
                text = this@PinCardView.context.getString(R.string.pin_saved)
            } else {
                icon = ContextColors.getDrawable(this@PinCardView.context, R.drawable.ic_save_stroke)
                text = this@PinCardView.context.getString(R.string.pin_save)
            }
        }
    }

    // Click handlers are reattached on each bind, so the actions receive the new item. The
    // trailing number separates card, save and recommend taps.
    private fun setClickers(item: MapPinCard) {
        binding.ivShare.onDebounceClick(ViewClickAction(this, 26))
        binding.clCardContainer.onDebounceClick(PinCardActions(item, this, 0))
        binding.mbSave.onDebounceClick(PinCardActions(item, this, 1))
        binding.mbRecommend.onDebounceClick(PinCardActions(this, item, 2))
    }

    // The recommend callback reads currentCard at tap time. It therefore acts on the card bound
    // last, and does nothing before the first bind.
    fun setClickListener(listener: ReviewPresenter) {
        this.listener = listener
        binding.contentView.setListenerFollowersClick { listener.onFollowersClick() }
        binding.contentView.setListenerRecommend {
            currentCard?.let {
                this@PinCardView.listener?.onRecommendClick(it)
            }
        }
    }

    /** The one-step map's listener: a tapped card with the tap's action (0 the card itself). */
    fun interface ClickListener {
        fun onClick(data: MapPinCard, action: Int)
    }

    @JvmField
    var clickListener: ClickListener? = null

    fun setClickListener(listener: ClickListener) {
        clickListener = listener
    }

    fun setMeasureSystem(measure: String) {
        // Intentionally does nothing.
    }

    companion object {
        const val initialState = 0
    }
}
