/*
 * Lists place categories alongside placeholder rows and picks a layout per item class. Category
 * items show their name, and GalleryMode items get a shimmer placeholder. Any other stub becomes a
 * tappable reload row that calls the recommend action. Every item must be a BaseStub.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShimmerLayoutBinding
import app.binding.TextVariantBinding
import app.tag.adapter.ShimmerTagViewHolder
import app.ui.util.setOnDebouncedClickListener
import com.steps.app.steps.R

class PlaceCategoryAdapter(
    private val recommend: RecommendAction
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    RecommendDiffCallback.PlaceCategoryDiffCallback()
) {

    /**
     * Type 1 is a category, 3 is gallery mode and 2 is anything else; onCreateViewHolder must use
     * the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return with(getItem(position) as BaseStub) {
            when (this) {
                is PlaceCategory -> 1
                is GalleryMode -> 3
                else -> 2
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each item is cast to BaseStub, so a non-stub in the list throws here.
        val item = getItem(position) as BaseStub
        // Only category rows take data at bind time; shimmer and reload rows are fully set up when
        // created.
        when (holder) {
            is CategoryViewHolder -> {
                (item as? PlaceCategory)?.let { category ->
                    holder.binding.secondaryText
                        .text = category.categoryName
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                CategoryViewHolder(
                    TextVariantBinding.inflateFooter(LayoutInflater.from(parent.context), parent),
                )
            }

            3 -> {
                // Gallery-mode entries show a shimmer layout while content is pending.
                ShimmerTagViewHolder(
                    ShimmerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }

            else -> {
                // Any type other than 1 or 3 gets a reload row built from the footer text layout,
                // with its own color, font and label.
                ShimmerTagViewHolder(
                    TextVariantBinding.inflateFooter(LayoutInflater.from(parent.context), parent)
                        .apply {
                            this.secondaryText
                                .apply {
                                    setTextColor(context.getColor(R.color.blactivate))
                                    typeface = context.resources.getFont(R.font.poppins_medium)
                                    text = context.getString(R.string.reload)
                                }

                            // Tapping the reload row invokes the recommend action given to the
                            // adapter.
                            root.setOnDebouncedClickListener {
                                recommend()
                            }
                        }.root
                )
            }
        }
    }
}
