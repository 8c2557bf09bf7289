package app.explore.model

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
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
 * kind 0 expects a HomeFragment owner (the search screen's kind is in
 * CategorySelectionCallback.kinds-out.kt). A different owner type throws ClassCastException.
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
        }
    }
}

/** FragmentManager.setFragmentResult under its shortened name, the result before its key. */
private fun FragmentManager.b0(result: Bundle, requestKey: String) = setFragmentResult(requestKey, result)
