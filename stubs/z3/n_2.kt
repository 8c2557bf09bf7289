package z3

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Stands for AndroidX's ResourcesCompat font loading under its shortened name: a loads font [id]. */
object n_2 {
    @JvmStatic
    fun a(id: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, id)
}
