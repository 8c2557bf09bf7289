// Out of the build. The kinds of ReorderItemTouchCallback that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ReorderItemTouchCallback.kt and kept
// here as they stood in the first commit, with the libraries' own names put back (README, "Sources kept out").

// ReorderItemTouchCallback.kt, first commit lines 26-34:
        0 -> {
            when (viewHolder) {
                is OnBoardingViewHolder,
                is TagEditViewHolder2,
                is CategoryViewHolder -> 0

                else -> b
            }
        }

// ReorderItemTouchCallback.kt, first commit lines 43-58:
        0 -> {
            val adapter: TagAdapter = recyclerView.adapter as TagAdapter
            val fromPosition: Int = viewHolder.absoluteAdapterPosition
            val toPosition: Int = target.absoluteAdapterPosition
            val items: ArrayList<ItemTagModel> = ArrayList(adapter.items)
            // Only tags can be used as a drop target
            if (adapter.items[toPosition] !is Tag) false else {
                    Collections.swap(items, fromPosition, toPosition)
                    val viewModel = (owner as EditCategoryFragment).viewModel
                    viewModel.viewModelScope.launch { viewModel.refreshTagsCoroutine() }
                    adapter.items = items
                    adapter.a.c(fromPosition, toPosition)
                    true
                }
            }


// ReorderItemTouchCallback.kt, first commit lines 63-65:
            val items: MutableList<RequestT> = ArrayList(adapter.categories)
            // The casts tie each mode to its owner: mode 0 needs an EditCategoryFragment and a
            // TagAdapter, other modes need a ReorderCategoriesFragment and a

// ReorderItemTouchCallback.kt, first commit lines 84-94:
            // Mode 0 uses a safe cast, so only TagEditViewHolder rows change background and others
            // are ignored.
            0 -> {
                if (actionState == 2) {
                    selectedHolder = viewHolder
                    (viewHolder as? TagEditViewHolder)?.binding?.container?.setBackgroundResource(R.drawable.shape_tag_primary_selected_dark_bg)
                } else {
                    (selectedHolder as? TagEditViewHolder)?.binding?.container?.setBackgroundResource(R.drawable.shape_tag_primary_dark_bg)
                    selectedHolder = null
                }
            }
