/*
 * Routes a category click to the home screen when kind is 0. The owner is cast to HomeFragment and
 * search may be turned off. The home view model is then asked to show the category around the
 * user's current position and zoom.
 */
package app.explore.model

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.binding.SearchPanelBinding
import app.search.ChangeCategory
import app.sheet2.BaseBindingFragment
import app.ui.util.hideKeyboard
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.map.StMap
import explore.CategoriesCallback
import kotlinx.coroutines.launch

/**
 * kind 0 expects a HomeFragment owner, and any other kind expects a SearchFragment. A different
 * owner type throws ClassCastException.
 * The SearchFragment kinds, which nothing builds, are kept out in CategorySelectionCallback.kinds-out.kt.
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

                // Search is switched off for every category except friends or Gf categories; for
                // those, the search state is left as it is.
                when (category.run {
                    isFriends() || isGfCategory()
                }) {
                    false -> {
                        fragment.setSearchActive(false)
                    }

                    else -> Unit
                }

                // The point and zoom are read from the fragment at click time. fromWhat is passed
                // through unchanged as the click's origin.
                fragment.homeViewModel.apply {
                    showCategory(
                        category = category,
                        point = fragment.getUserLatLng(),
                        zoom = fragment.getUserZoom(),
                        fromWhat = fromWhat
                    )
                }
            }
        }
    }
}
