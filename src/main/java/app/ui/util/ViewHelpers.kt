package app.ui.util

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.anim.SingleClickListener
import app.category.ui.CardViewHolder
import app.search.CategoryMode
import kotlin.jvm.internal.Ref

/** Taps closer together than this many milliseconds count once. */
private const val DEBOUNCE_INTERVAL = 1000L

object ViewHelpers {
    fun setOnDebouncedClickListener(view: View, onClick: () -> Any?) = view.setOnDebouncedClickListener { onClick() }

    fun hideKeyboard(view: View) = view.hideKeyboard()

    fun showKeyboard(view: View) = view.showKeyboard()

    /** Animates the view's height from its current one to [heightDp] dp; returns the running animator. */
    fun animateHeight(view: View, heightDp: Int): ValueAnimator =
        ValueAnimator.ofInt(view.height, (heightDp * view.resources.displayMetrics.density).toInt()).apply {
            addUpdateListener { view.layoutParams = view.layoutParams.apply { height = it.animatedValue as Int } }
            start()
        }

    fun getLayoutInflater(parent: ViewGroup): LayoutInflater = parent.layoutInflater

    /** A category list's card row (CategoryAdapter). */
    fun inflateCardRow(parent: ViewGroup, mode: CategoryMode): CardViewHolder = CardViewHolder.create(parent, mode)

    /** Runs [onClick] on taps of [view], once per debounce interval (the recommenders list's rows). */
    fun onClick(view: View, onClick: () -> Unit) = view.setOnDebouncedClickListener(onClick)

    fun fadeIn(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f)
    }

    /** Fades [view] out, then hides it: GONE when [gone], else INVISIBLE. */
    fun fadeOut(view: View, gone: Boolean = false) {
        view.animate().alpha(0f).withEndAction {
            view.visibility = if (gone) View.GONE else View.INVISIBLE
        }
    }

    /** The status bar's height when [top], else the navigation bar's; 0 before insets arrive. */
    // Packs two ints as floats, high in the upper 32 bits (Compose's IntOffset to Offset), for
    // AppUtils.mergePackedHalves.
    fun o(high: Int, low: Int): Long =
        (java.lang.Float.floatToRawIntBits(high.toFloat()).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(low.toFloat()).toLong() and 0xFFFFFFFFL)

    fun getSystemBarInset(view: View, top: Boolean): Int {
        val insets = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.systemBars())
            ?: return 0
        return if (top) insets.top else insets.bottom
    }
}

fun View.setOnDebouncedClickListener(onClick: () -> Unit) {
    setOnClickListener(SingleClickListener(false, this, Ref.LongRef(), DEBOUNCE_INTERVAL, onClick))
}

/** The same for a click action that returns a value (MapHeaderActions), which is dropped. */
@JvmName("setOnDebouncedClickAction")
fun View.setOnDebouncedClickListener(onClick: () -> Any?) = setOnDebouncedClickListener { onClick(); Unit }

fun View.setOnThrottledClickListener(listener: () -> Unit) = setOnDebouncedClickListener(listener)

fun View.onDebouncedClick(onClick: () -> Unit) = setOnDebouncedClickListener(onClick)

fun View.debounceClick(onClick: () -> Unit) = setOnDebouncedClickListener(onClick)

fun View.setClickAction(action: () -> Unit) = setOnDebouncedClickListener(action)

@JvmName("setOnDebouncedClickListenerOf")
fun setOnDebouncedClickListener(view: View, onClick: () -> Unit) = view.setOnDebouncedClickListener(onClick)

fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

@JvmName("layoutInflaterOf")
fun ViewGroup.getLayoutInflater(): LayoutInflater = layoutInflater

/** The same, as the adapters call it. */
fun ViewGroup.inflater(): LayoutInflater = layoutInflater

/** Shows [text] in [view]. */
fun bindText(view: TextView, text: CharSequence?) {
    view.text = text
}

fun View.onClick(onClick: () -> Unit) = setOnClickListener { onClick() }

/** Shows the view, or hides it (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** A Bundle of the given key-value pairs, as fragments' arguments are built (androidx.core's bundleOf). */
fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

fun View.fadeIn() = ViewHelpers.fadeIn(this)

fun View.fadeOut() = ViewHelpers.fadeOut(this)

/** Fades [view] in (a bottom sheet's expanded view). */
fun showAnimated(view: View) = ViewHelpers.fadeIn(view)

/** Fades [view] out, then hides it. */
fun hideAnimated(view: View) = ViewHelpers.fadeOut(view)

/** The string [res] in this view's context. */
fun View.getStringRes(@StringRes res: Int): String = context.getString(res)
