package app.tags

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.analytics2.TagAppliedEvent
import app.events.TagEvents
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.tag.TagListItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import map.events.MapName
import models.MapRepository
import models.UserRepository

/** The edited map's id, as the screen's buttons and results read it. */
internal fun TagsEditViewModel.getMapId() = mapId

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

  internal val sourceId = args?.fromContext ?: ""
  @JvmField internal var currentMap: StMap? = null
  @JvmField internal val tags = arrayListOf<TagListItem.Tag>()
  /**
   * Stays 2 only when args are null.
   */
  @JvmField internal var mode: Int = 2
  private var loadJob: Job? = null

  init {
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

  /** The screen's args, which the done button reads its result key from. */
  internal val map: TagsFilterArgs?
    get() = args

  /** The rows on screen, which the reorder screen's loader reads. */
  val screenState: ScreenState
    get() = currentState

  /** The format the tag work's params travel in. */
  internal val workConfig: Json
    get() = json

  /** The add-category button's event. */
  suspend fun syncTags() = mapSyncCoroutine(this)

  /** Clear all: every tag deselected, then the rows listed again. */
  suspend fun clearTags() = ReloadTagsCoroutine(this)()

  /** Done: each applied tag's event, by its place among the applied ones. */
  suspend fun saveTags(names: List<String>) {
    val mapName = MapName(currentMap?.name, currentMap?.id)
    withContext(tagEvents.defaultDispatcher) {
      names.forEachIndexed { position, name -> TagAppliedEvent(mapName, name, position.toString(), sourceId, tagEvents).send() }
    }
  }

  /** A category's options (selectedItem): with several categories they offer reordering too. */
  suspend fun loadCategory() = SyncTagsCoroutine(this)()

  /** A tag row's click toggles the tag. */
  suspend fun selectTag(tag: TagItem) = RefreshTagsAction(this, tag)()

  /** The add-tag row's event, by its category. */
  suspend fun reloadTags(category: String) = mapTagSyncCoroutine(this, category)

  /** Opens the category editor on the category's tags. */
  suspend fun editCategory(item: CategoryItem) = BuildTagStateCoroutine(this, item)()

  /** The edit option's event. */
  suspend fun reorder() = refreshTagEvents()

  /** Opens the reorder screen on the categories listed. */
  suspend fun reorderTags() = LoadTagsAction(this)()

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
