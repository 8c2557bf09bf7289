/*
 * Shows a row of round share-app icon buttons, one per ShareAppItem. Each button has a Lottie
 * loader over it that is visible and playing while the item is marked animating. setData compares
 * the new list with its stored copy. An equal list is ignored, and a change in the package names
 * or their order rebuilds every view. Otherwise the existing frames, found by their package-name
 * tag, only get their loader state refreshed. A click passes the item's info to the listener set
 * through setOnItemClickListener.
 */
package com.steps.app.steps.v3.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.e1_2
import aq.AnalyticsLogger
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.R
import no.ShareAppItem
import tn.CommentBinding

class ShareAppListView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var itemClickListener: ((CommentBinding) -> Unit)? = null

    /**
     * A copy of the last list given to setData, kept only for the comparisons in the next call.
     */
    private val apps = mutableListOf<ShareAppItem>()

    fun setData(apps: List<ShareAppItem>) {
        if (apps == this.apps) return
        // Views are removed when the apps or their order change; otherwise existing ones are kept and
        // updated by tag.
        if (apps.map { it.info.packageName } != this.apps.map { it.info.packageName }) {
            removeAllViews()
        }
        this.apps.clear()
        this.apps.addAll(apps)
        this.apps.forEach { shareApp ->
            var appView = findViewWithTag<ViewGroup>(shareApp.info.packageName)
            if (appView != null) {
                updateAppButton(appView, shareApp)
            } else {
                val size = context?.let { (e1_2.t(it).width() / 6).toDouble() } ?: return@forEach
                // For a reported width of 1080, size is 180, iconSize is 135, the loader padding
                // is -90 and the side margins are 33.
                val iconSize = size - size * 0.25
                val loaderPadding = -(iconSize / 1.5).toInt()
                val margin = (iconSize * 0.25).toInt()
                appView = FrameLayout(context).apply {
                    tag = shareApp.info.packageName
                    val iconView = MaterialButton(context, null).apply {
                        // View id assigned in code for the icon button.
                        id = 13535
                        backgroundTintList = ContextCompat.getColorStateList(context, R.color.transparent)
                        iconTint = ContextCompat.getColorStateList(context, R.color.transparent)
                        setIconResource(shareApp.info.iconRes)
                        iconPadding = 0
                        insetTop = 0
                        insetBottom = 0
                        gravity = Gravity.CENTER
                        iconTintMode = PorterDuff.Mode.SCREEN
                        strokeWidth = AnalyticsLogger.dp(1)
                        // Half the icon size as corner radius makes the square button round; for a
                        // 135 icon the radius is 67.
                        cornerRadius = (iconSize / 2).toInt()
                        setRippleColorResource(R.color.cool_grey)
                        setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START)
                        setStrokeColorResource(R.color.cool_grey)
                        // The click captures this shareApp. A later setData that reuses the frame
                        // does not replace the captured item.
                        setOnClickListener {
                            itemClickListener?.invoke(shareApp.info)
                        }
                    }
                    val lavItem = LottieAnimationView(context).apply {
                        // View id assigned in code for the loader animation.
                        id = 13536
                        visibility = View.GONE
                        setPadding(
                            loaderPadding,
                            loaderPadding,
                            loaderPadding,
                            loaderPadding
                        )
                        setAnimation("activity_loader.json")
                        repeatCount = LottieDrawable.INFINITE
                    }
                    // Both children fill the frame, and the loader, added second, is drawn above
                    // the icon.
                    addView(iconView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    addView(lavItem, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(iconSize.toInt(), iconSize.toInt()).apply {
                        marginStart = margin
                        marginEnd = margin
                    }
                }
                addView(appView)
                // A new frame gets its first loader state here, just as a reused frame does above.
                updateAppButton(appView, shareApp)
            }
        }
    }

    fun setOnItemClickListener(listener: (CommentBinding) -> Unit) {
        itemClickListener = listener
    }

    companion object {
        /**
         * Finds the loader by the id given in setData, so it works only on frames built there.
         * While the item is animating, the loader is shown and e() is called on it; otherwise it
         * is hidden and its animation is cancelled.
         */
        fun updateAppButton(viewGroup: ViewGroup, shareApp: ShareAppItem) {
            (viewGroup.findViewById<LottieAnimationView>(13536)).apply {
                visibility = if (shareApp.isAnimating) View.VISIBLE else View.GONE
                if (shareApp.isAnimating) {
                    e()
                } else {
                    cancelAnimation()
                }
            }
        }
    }
}
