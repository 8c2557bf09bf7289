package app.explore.model

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.binding.SearchPanelBinding
import app.search.ChangeCategory
import app.search.SearchFragment
import app.sheet2.BaseBindingFragment
import app.ui.util.hideKeyboard
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.map.StMap
import explore.CategoriesCallback
import kotlinx.coroutines.launch

/**
 * kind 0 expects a HomeFragment owner, and any other kind expects a SearchFragment. A different
 * owner type throws ClassCastException.
 */
class CategorySelectionCallback(
    private val owner: BaseBindingFragment<*>,
    private val kind: Int
) : CategoriesCallback {

    override fun onCategoryClick(
        category: Categories,
        fromWhat: String
    ) {
        when (kind) {
            0 -> {
                val fragment =
                    owner as HomeFragment

                // Friends and Gf categories leave search active; every other category turns it off
                // before the category is shown.
                when (category.run {
                    isFriends() || isGfCategory()
                }) {
                    false -> {
                        fragment.setSearchActive(false)
                    }

                    else -> Unit
                }

                fragment.homeViewModel.apply {
                    showCategory(
                        category = category,
                        point = fragment.getUserLatLng(),
                        zoom = fragment.getUserZoom(),
                        fromWhat = fromWhat
                    )
                }
            }

            else -> {
                val fragment =
                    owner as SearchFragment

                (fragment.binding as SearchPanelBinding).run {
                    etSearch.hideKeyboard()

                    fragment.viewModel.apply {
                        // Read before launching, so ChangeCategory gets the text as it was at the
                        // moment of selection.
                        val text =
                            etSearch
                                .text
                                .toString()

                        // Launched and not awaited, so the map-state switch or closeFragment below
                        // can run before the change finishes.
                        viewModelScope.launch {
                            ChangeCategory(
                                viewModel = this@apply,
                                category = category,
                                text = text
                            ).change()
                        }
                    }

                    when (category.id) {
                        // This category switches the map state instead of returning a result
                        "69e178de-14be-11ee-a9cb-614c6a0a867a" ->
                            fragment.viewModel.updateMapState(
                                map = StMap(
                                    id = "CwX3l0tJjXE"
                                )
                            )

                        else -> {
                            // The fragment is closed first. The same category is then passed to b0
                            // twice, in separate bundles, under HOME_SEARCH_KEY and LIST_VIEW_KEY.
                            fragment.closeFragment()

                            /**
                             * Search panel
                             */
                            val parameters =
                                bundleOf(
                                    "CATEGORY_OBJECT" to category
                                )

                            fragment.parentFragmentManager.b0(
                                parameters,
                                "HOME_SEARCH_KEY"
                            )

                            /**
                             * List map view
                             * */
                            val listParameters =
                                bundleOf(
                                    "CATEGORY_OBJECT" to category
                                )

                            fragment.parentFragmentManager.b0(
                                listParameters,
                                "LIST_VIEW_KEY"
                            )
                        }
                    }
                }
            }
        }
    }
}

/** FragmentManager.setFragmentResult under its shortened name, the result before its key. */
private fun FragmentManager.b0(result: Bundle, requestKey: String) = setFragmentResult(requestKey, result)
