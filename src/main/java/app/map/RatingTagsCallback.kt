/*
 * Runs one of four actions on the fragment, chosen by kind. 0 refreshes, 1 adds a category, 2
 * closes, and any other value builds the tags adapter. The adapter is the only non-Unit result.
 */
package app.map

import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class RatingTagsCallback(private val owner: TagsAndRatingsFragment, private val kind: Int) : () -> Any {
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        val vm = owner.viewModel
        val stepIdValue = vm.stepId

        if (stepIdValue != null) {
          // The loading flag is set before the coroutine starts, so the screen shows loading while
          // doRefreshAction runs. Without a step id, nothing happens.
          vm.state.value = vm.state.value?.copy(isLoading = true)
          vm.viewModelScope.launch {
            vm.doRefreshAction(stepIdValue)
          }
        }
      }

      1 -> {
        val vm = owner.viewModel
        val mapId = vm.map?.id

        if (mapId != null) {
          vm.viewModelScope.launch {
            vm.prepareAddCategory()
          }

          // The event is posted at once and does not wait for prepareAddCategory to finish.
          vm.eventChannel.value = AddCategory(mapId)
        }
      }

      2 -> owner.closeFragment()

      // Creates the tags adapter, holding the click listeners weakly
      else -> return TagCategoriesAdapter(
          owner.adapterSource,
          WeakReference(owner.addTagClickListener),
          WeakReference(owner.tagClickListener),
          WeakReference(owner.categoryClickListener),
      )
    }
    return Unit
  }
}
