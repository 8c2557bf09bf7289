package explore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sections.CategoriesAdapter

/** The search list's categories row: [adapter] lists the section's categories. */
class CategoriesSectionHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var adapter: CategoriesAdapter
}
