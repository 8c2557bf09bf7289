package app.tags

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.events.TagEvents
import app.sheet2.StateViewModel
import app.util.ArrayUtils
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.tag.TagListItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import models.MapRepository
import models.UserRepository

@HiltViewModel
class TagsEditViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val mapRepository: MapRepository,
  private val userRepository: UserRepository,
  internal val tagEvents: TagEvents,
  internal val workManager: WorkManager,
  internal val defaultDispatcher: CoroutineDispatcher,
  private val json: Json
) : StateViewModel<ScreenState, TagAction>(ScreenState(emptyList(), false, false, null, false, false, 0)) {

  private val args = savedStateHandle.get<TagsFilterArgs>("ARGS")

  private val sourceId = args?.fromContext ?: ""
  internal var currentMap: StMap? = null
  internal val tags = mutableListOf<TagListItem.Tag>()
  /**
   * Stays 2 only when args are null.
   */
  internal var mode: Int = 2
  private var loadJob: Job? = null

  init {
    // Args are read once and then removed from the handle, so a later instance built from this
    // handle gets null args and finishes.
    ArrayUtils.removeKey(savedStateHandle, "ARGS")
    if (args != null) {
      // 0 only when every flag of the args is set, 1 otherwise
      mode = if (args.canAddTag && args.canEditTag && args.canAddCategory && args.canEditCategory && args.canDeleteTag && args.canDeleteCategory) 0 else 1
      tags.addAll(args.selectedTags)
      loadJob?.cancel()
      loadJob = viewModelScope.launch {
        fetch(args.mapId)
      }
    } else {
      sendAction(Finish)
    }
  }

  val mapId: String
    get() = args?.mapId ?: ""

  fun refreshTags() {
    // With no tags, the list is cleared without starting a load.
    if (tags.isEmpty()) {
      updateState {
        copy(items = emptyList())
      }
    } else {
      viewModelScope.launch {
        load()
      }
    }
  }

  internal var selectedItem: CategoryItem? = null

  /** Loads the edited map, then lists its tags by category. */
  private suspend fun fetch(mapId: String) {
    currentMap = mapRepository.getMap(mapId)
    load()
  }

  /** Rebuilds the category rows from the tags. */
  private suspend fun load() = LoadCategoriesAction(this)()
}
