/*
 * Shows a group title's name in the header text; binding any other item kind leaves the view
 * unchanged.
 */
package app.tags

import app.binding.TextVariantBinding

/**
 * View holder for section header titles.
 */
internal class CategoryViewHolder(
    val binding: TextVariantBinding
) : GroupViewHolder(binding.root) {

    override fun bind(item: TitleItem) {
        val groupTitle = item as? GroupTitle ?: return
        binding.primaryText.setText(groupTitle.name)
    }
}
