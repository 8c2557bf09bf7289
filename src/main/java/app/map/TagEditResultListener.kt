/*
 * Handles three screen signals. While the keyboard is open, pendingSave is true and the
 * add-category and done buttons are hidden. A result from the tag editor becomes an
 * UpdateTagsParams work request, and a back press closes the fragment.
 */
package app.map

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentResultListener
import com.steps.app.steps.v3.data.worker.workerArgs.UpdateTagsParams
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class TagEditResultListener(val owner: TagsAndRatingsFragment) : KeyboardVisibilityEventListener, FragmentResultListener, (OnBackPressedCallback) -> Unit {
  override fun onVisibilityChanged(isVisible: Boolean) {
    owner.pendingSave = isVisible
    owner.binding!!.btnAddCategory.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
    owner.binding!!.btnDone.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
  }

  override fun onFragmentResult(requestKey: String, result: Bundle) {
    // A result without TAG_NAME is ignored, and the buttons keep their visibility.
    val name = result.getString("TAG_NAME") ?: return
    val id = result.getString("TAG_ID")
    val categoryId = result.getString("CATEGORY_ID")
    val category = result.getString("CATEGORY")
    val mode = result.getInt("KEY_MODE")
    owner.binding!!.btnAddCategory.visibility = View.VISIBLE
    owner.binding!!.btnDone.visibility = View.VISIBLE
    val vm = owner.viewModel
    // With no loaded map, the buttons come back but no work is enqueued.
    val mapId = vm.map?.id ?: return
    val params =
        if (mode == 0) {
          UpdateTagsParams.createTags(mapId, categoryId, category.orEmpty(), listOf(name))
        } else {
          UpdateTagsParams.editTag(mapId, id.orEmpty(), name, category.orEmpty())
        }
    vm.workManager.enqueue(buildRequest(vm.json, params))
  }

  /** A back press leaves the screen, as its back arrow does. */
  override fun invoke(callback: OnBackPressedCallback) = owner.closeFragment()
}
