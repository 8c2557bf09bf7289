/*
 * Keeps the current list of tags for a reorder screen and publishes it again each time a category
 * change is applied.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile.filter.reorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gk.TagEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lk.TagsRepository
import xm.CategoryChange

class ReorderCategoriesViewModel(
  private val tagsRepository: TagsRepository,
  private val tagEvents: TagEvents
) : ViewModel() {
  var tags: List<Tag> = emptyList()
  val tagsLiveData: MutableLiveData<List<Tag>> = MutableLiveData()

  fun applyChange(change: CategoryChange) {
    // The assignment runs on the main dispatcher because LiveData.value may only be set on the
    // main thread, and tags and tagsLiveData are updated together so both always hold the same
    // list.
    viewModelScope.launch(Dispatchers.Main) {
      tags = change.tags
      tagsLiveData.value = tags
    }
  }
}
