/*
 * Switches on kind: 0 casts the argument to Context and returns a configured LogoView, and any
 * other value only casts it to pa.a_2. The companion keeps one instance for each of the two kinds.
 */
package map.logo

import com.steps.app.steps.R
import Q1.i_2

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import kotlin.jvm.internal.Lambda

class LogoViewFactory(arity: Int, @JvmField val kind: Int) :
    Lambda<Any?>(arity), Function1<Any?, Any?> {

    // kind 0 builds the logo view, any other kind is an empty LogoSettings block
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> LogoView(p1 as Context, null).apply {
            val drawable = i_2.a(resources, R.drawable.mapbox_logo_icon, null)
            // A null drawable is skipped, which leaves the view without an image.
            if (drawable != null) {
                setImageDrawable(drawable)
            }

            // The 4dp margin is converted to pixels
            val density = context.resources.displayMetrics.density

            // This is assigned before the margin block because that block casts layoutParams to
            // FrameLayout.LayoutParams.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            setLogoGravity(Gravity.START or Gravity.BOTTOM)
            // toInt truncates, so a density of 2.75 gives 11 px and a density of 1.5 gives 6 px.
            val defaultMargins = (4 * density).toInt()
            (layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(defaultMargins, defaultMargins, defaultMargins, defaultMargins)
                // Relative margins are set too, because once set they take precedence over left
                // and right when layout direction is resolved.
                marginStart = defaultMargins
                marginEnd = defaultMargins
            }
        }
        else -> {
            // Throws ClassCastException for any other type; the value is not otherwise used.
            p1 as pa.a_2
            Unit
        }
    }

    companion object {
        @JvmField
        val VIEW_FACTORY = LogoViewFactory(1, 0)

        @JvmField
        val SETTINGS_INITIALIZER = LogoViewFactory(1, 1)
    }
}
