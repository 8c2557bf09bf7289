/*
 * A map profile panel for a bottom sheet. On construction it inflates its layout and looks up each
 * required child by resource id, building a VariantBinding or throwing if any child is absent.
 * setupContributorList attaches a horizontal list to the lazily created contributor adapter.
 * setData then fills the panel from a MapWithPayment: texts, counts, image, follow-button style
 * and visibility, and contributor spacing. The owner supplies bottomSheetBehavior, sheetView and
 * listener through public fields, and collapseSheet acts only on a behavior that has been
 * assigned.
 */
package com.steps.app.steps.v3.ui.scenes.map

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.R
import app.binding.ProgressTextBinding
import app.binding.VariantBinding
import app.map2.ActionHandler
import app.map2.MapProfileActions
import app.map2.MapWithPayment
import app.ui.anim.GlideResourceImage as ImageSource
import app.image.loadImage
import app.interop.getScreenBounds
import app.ui.sheet.BottomSheetStateCallback as SheetStateCallback
import app.ui.util.fadeIn
import app.ui.util.fadeOut
import app.ui.util.getStringRes
import app.util.AppUtils
import app.view.ViewHelper
import ui.recommenders.SpacingDecoration
import ui.recommenders.TopRecommendersAdapter
import kotlin.math.roundToInt

class MapProfileBottomSheetView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_TAB = 0
    }

    // ==============================
    // FIELD
    // ==============================
    val binding: VariantBinding

    /**
     * Each lookup sets missingId before it tries the id, so the value left over on failure names
     * the first view that was absent. The binding is built only when all thirteen lookups succeed.
     * The progress view is bound but the result is discarded, and the view behind 2131362371 is
     * only checked for presence, not passed on.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.sheet_map_profile, this)
        // Id of the first view that could not be found, reported if inflation fails.
        var missingId = 2131362319
        var inflatedBinding: VariantBinding? = null
        val progressView = ViewBindings.findChildViewById<View>(this, 2131362319)
        if (progressView != null) {
            ProgressTextBinding.bind(progressView)
            missingId = 2131362363
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(this, 2131362363)
            if (imageView != null) {
                missingId = 2131362371
                if (ViewBindings.findChildViewById<AppCompatImageView>(this, 2131362371) != null) {
                    missingId = 2131362391
                    val photoView = ViewBindings.findChildViewById<ShapeableImageView>(this, 2131362391)
                    if (photoView != null) {
                        missingId = 2131362495
                        val firstButton = ViewBindings.findChildViewById<MaterialButton>(this, 2131362495)
                        if (firstButton != null) {
                            missingId = 2131362496
                            val secondButton = ViewBindings.findChildViewById<MaterialButton>(this, 2131362496)
                            if (secondButton != null) {
                                missingId = 2131362503
                                val thirdButton = ViewBindings.findChildViewById<MaterialButton>(this, 2131362503)
                                if (thirdButton != null) {
                                    missingId = 2131362666
                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, 2131362666)
                                    if (recyclerView != null) {
                                        missingId = 2131362931
                                        val firstText = ViewBindings.findChildViewById<TextView>(this, 2131362931)
                                        if (firstText != null) {
                                            missingId = 2131362932
                                            val secondText = ViewBindings.findChildViewById<TextView>(this, 2131362932)
                                            if (secondText != null) {
                                                missingId = 2131362971
                                                val thirdText = ViewBindings.findChildViewById<TextView>(this, 2131362971)
                                                if (thirdText != null) {
                                                    missingId = 2131362972
                                                    val fourthText = ViewBindings.findChildViewById<TextView>(this, 2131362972)
                                                    if (fourthText != null) {
                                                        missingId = 2131363000
                                                        val fifthText = ViewBindings.findChildViewById<TextView>(this, 2131363000)
                                                        if (fifthText != null) {
                                                            inflatedBinding = VariantBinding(
                                                                this, imageView, photoView, firstButton, secondButton,
                                                                thirdButton, recyclerView, firstText, secondText,
                                                                thirdText, fourthText, fifthText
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
            }
        }
        // A failed chain reaches here with inflatedBinding still null; the message carries the
        // resource name of missingId, e.g. the name for 2131362495 when the first button was
        // missing.
        if (inflatedBinding == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Smart cast after the null check lets the non-null val be assigned exactly once.
        binding = inflatedBinding
    }

    private val viewHelper: ViewHelper = ViewHelper(this, 7)

    /**
     * The adapter is built on the first read of contributorAdapter, from either
     * setupContributorList or the submitList at the end of setData, whichever runs first.
     */
    private val contributorAdapterLazy: Lazy<TopRecommendersAdapter> = lazy(MapProfileActions(this, 0))

    private val contributorAdapter: TopRecommendersAdapter
        get() = contributorAdapterLazy.value

    /**
     * These three stay null until the owner assigns them; collapseSheet does nothing while
     * bottomSheetBehavior is null.
     */
    var listener: ActionHandler? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var sheetView: View? = null

    /** The view the sheet shows once expanded (BottomSheetStateCallback kind 1): [sheetView]. */
    val expandedView: View? get() = sheetView
    var isExpanded: Boolean = false

    /** Set when the sheet is to open expanded once the screen the menu opened is closed. */
    var expandPending: Boolean = false

    private val sheetCallback: SheetStateCallback = SheetStateCallback(this, 1)

    // ==============================
    // FUN
    // ==============================
    fun updateFollowButton(
        @DrawableRes backgroundRes: Int,
        @ColorRes textColorRes: Int,
        @StringRes textRes: Int
    ) {
        val avatarView = binding.avatarView as MaterialButton

        avatarView.setTextColor(ContextCompat.getColor(avatarView.context, textColorRes))
        avatarView.background = ContextCompat.getDrawable(avatarView.context, backgroundRes)
        avatarView.text = avatarView.getStringRes(textRes)
    }

    /**
     * Does nothing when no behavior is attached. setState(5) is called only when the state is not already 5.
     */
    fun collapseSheet() {
        // The behavior is read once into a local, so the state check and setState act on the same
        // instance even if the field is reassigned.
        val behavior = this.bottomSheetBehavior
        if (behavior != null && behavior.state == 5) {
            return
        }
        if (behavior != null) {
            behavior.setState(5)
        }
    }

    /**
     * Sets up the horizontal contributor list. It turns off nested scrolling so the list does not
     * pass its scroll events to an enclosing scrolling parent.
     */
    fun setupContributorList() {
        val recyclerView = binding.recyclerView as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = contributorAdapter
        // Change animations are turned off only when the animator is a SimpleItemAnimator, so
        // items updated through submitList rebind in place without a cross-fade.
        val itemAnimator = recyclerView.itemAnimator
        val simpleItemAnimator = if (itemAnimator is SimpleItemAnimator) itemAnimator else null
        if (simpleItemAnimator != null) {
            simpleItemAnimator.supportsChangeAnimations = false
        }
    }

    /**
     * Fills every part of the panel in a fixed order: texts, price label, member and
     * recommendation counts, image, follow button, button visibility, then contributors.
     */
    fun setData(mapWithPayment: MapWithPayment) {
        val map = mapWithPayment.map
        // An empty map returns before anything is written, so the previous content and the
        // previous contributor list stay on screen.
        if (map.isEmpty()) {
            return
        }
        (binding.subtitleView as TextView).text = map.name
        binding.titleView.text = map.description
        val priceText = if (map.isPremium == true) getStringRes(2131887022) else getStringRes(2131886871)
        (binding.priceView as TextView).text = priceText
        // The member text is written only for a positive count, otherwise the old text remains.
        // The plural resource depends on isPremium, and the count is shown in compact form.
        if (map.membersCount > 0) {
            val quantityString = resources.getQuantityString(
                if (map.isPremium == true) 2131755021 else 2131755011,
                map.membersCount,
                AppUtils.formatCompactCount(map.membersCount.toLong())
            )
            (binding.contentView as TextView).text = quantityString
        }
        // The rating text is likewise written only for a positive count, and longOrZero.toInt()
        // serves as the plural quantity.
        val longOrZero = AppUtils.longOrZero(map.recommended)
        if (longOrZero > 0L) {
            val quantityString2 = resources.getQuantityString(
                2131755017,
                longOrZero.toInt(),
                AppUtils.formatCompactCount(longOrZero)
            )
            (binding.ratingView as TextView).text = quantityString2
        }
        val imageSource = ImageSource(map.image ?: "", map.localImage, blurString = map.blurhash)
        val photoView = binding.photoView
        photoView.loadImage(imageSource, errorRes = 2131232795)
        // Picks one of three button styles. For premium maps the paid state selects from each
        // pair; for example, a paid map gets 2131232265, 2131100502 and 2131886969. A managed map
        // gets a fixed style. Any other map selects by isFollowing.
        if (map.isPremium == true) {
            val purchased = mapWithPayment.paid.isPaid()
            updateFollowButton(
                if (purchased) 2131232265 else 2131232260,
                if (purchased) 2131100502 else 2131100546,
                if (purchased) 2131886969 else 2131886968
            )
        } else if (map.isManage == true) {
            updateFollowButton(2131232265, 2131100502, 2131886362)
        } else {
            val following = map.isFollowing == true
            updateFollowButton(
                if (following) 2131232265 else 2131232260,
                if (following) 2131100502 else 2131100546,
                if (following) 2131886482 else 2131886480
            )
        }
        // Non-premium maps always fade the button in; premium maps show it only when
        // paid.isAvailable() is true.
        val showButton = if (map.isPremium == true) mapWithPayment.paid.isAvailable() else true
        val avatarView = binding.avatarView as MaterialButton
        if (showButton) {
            avatarView.fadeIn()
        } else {
            avatarView.fadeOut()
        }
        val contributors = mapWithPayment.contributors
        val size = contributors.size
        // Spacing is recomputed only for a non-empty list, but an empty list is still submitted
        // below, which clears the adapter.
        if (size != 0) {
            // With many contributors, spread them evenly over the screen width.
            val spacing = if (size >= 7) {
                (context.getScreenBounds().right -
                    (44 * Resources.getSystem().displayMetrics.density).roundToInt() * size) / (size + 1)
            } else {
                AppUtils.intDpToPx(8)
            }
            val recyclerView = binding.recyclerView as RecyclerView
            // Old decorations are removed before the new one is added, so that repeated setData
            // calls do not stack spacing.
            if (recyclerView.itemDecorationCount > 0) {
                val itemDecorationCount = recyclerView.itemDecorationCount
                for (i in 0 until itemDecorationCount) {
                    recyclerView.removeItemDecorationAt(i)
                }
            }
            recyclerView.addItemDecoration(SpacingDecoration(spacing))
        }
        contributorAdapter.submitList(contributors)
    }

}
