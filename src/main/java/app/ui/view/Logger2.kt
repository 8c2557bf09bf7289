package app.ui.view

import android.view.View
import android.view.ViewGroup
import app.category.ui.TitleViewHolder
import app.search.CategoryMode
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.ui.text.setStartIcon

/** Helpers for the category list's rows. */
object Logger2 {
    /** Shows [icon] before the row title's text, or none when it is null. */
    @JvmStatic
    fun setTitleIcon(title: View, @DrawableRes icon: Int?) = (title as TextView).setStartIcon(icon)

    /** A category list's title row (CategoryAdapter). */
    @JvmStatic
    fun inflateTitleRow(parent: ViewGroup, mode: CategoryMode): TitleViewHolder = TitleViewHolder.create(parent, mode)

    /** The same for the recommenders list's info row, which shows [icon] before its text. */
    @JvmStatic
    fun applyTextStyle(text: View, @DrawableRes icon: Int?) = setTitleIcon(text, icon)
}
