/*
 * Binds each ReorderCategoryModel to a GalleryItemBinding row that shows only its title. The
 * separator is disabled and unfocusable and the delete icon is gone, so rows display but cannot be
 * edited. items must be set before the list asks for a count, and rows appear in list order.
 */
package app.reorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GalleryItemBinding

class ReorderCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: List<ReorderCategoryModel>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ReorderCategoryViewHolder
        val category = items[position]
        holder.binding.apply {
            separator.setText(category.title)
            separator.isEnabled = false
            separator.isFocusable = false
            ivDelete.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ReorderCategoryViewHolder(binding)
    }

}
