/*
 * Tracks which gallery items are selected and which one is in focus, keeping the flags on each
 * LocalMedia in step with the selectedMedia list. A tap goes through onMediaClicked, which either
 * moves focus to an already selected item or hands off to toggleMedia. toggleMedia then branches
 * on mode: multiselect flips the item's flag on the main scheduler, while avatar and geotagging
 * replace the selection with one item through selectMedia, and geotagging first reads coordinates
 * from the image. Most changes then push the focused item, the has-selection flag and a
 * selection-changed event.
 */
package com.steps.app.steps.v3.ui.scenes.gallery

import android.net.Uri
import androidx.lifecycle.f0_2
import app.sheet2.BaseViewModel
import com.steps.app.steps.v3.domain.model.LatLng
import com.steps.app.steps.v3.domain.model.gallery.LocalMedia
import events.AnalyticsEvents
import events.CommentMode
import events.ShowEvents
import io.reactivex.rxjava3.core.Single
import livedata.EventLiveData
import repository.MediaStorageRepository
import rx.RxSchedulers
import selection.SelectionMode
import storage.MediaStorageImpl

class GalleryViewModel(
    val mediaStorageRepository: MediaStorageRepository,
    val screenShowEvents: ShowEvents,
    val events: AnalyticsEvents,
    val mapScreenEvents: CommentMode
) : BaseViewModel() {
    /**
     * Decides how toggleMedia reacts to a tap; modes other than the three handled there fall to an
     * empty branch, and focusFirst preselects only outside MULTISELECT and GEOTAGGING.
     */
    var mode = SelectionMode.MULTISELECT

    /**
     * Selected items in the order they were added; an entry can stay here with isSelected false
     * until toggleMedia removes it, which is why the checks below filter on isSelected.
     */
    val selectedMedia: ArrayList<LocalMedia> = arrayListOf()
    var mediaList: ArrayList<LocalMedia> = arrayListOf()
    var pendingMedia: ArrayList<LocalMedia>? = null

    val scrollEvent = EventLiveData<Unit>()
    val pendingUpdate = f0_2<List<LocalMedia>>()
    val selectionChanged = EventLiveData<Unit>()
    val focusedMedia = f0_2<LocalMedia?>()
    val uiState = f0_2<Boolean>()
    val navigateEvent = EventLiveData<Unit>()
    val hasSelection = f0_2<Boolean>()
    val progressState = f0_2<Boolean>()
    val locationMissing = EventLiveData<Boolean>()
    val errorEvent = EventLiveData<String>()

    /**
     * Makes media the single selection and focus: it clears the earlier focused and selected flags
     * in mediaList and resets selectedMedia to just this item with counter 0. If media is already
     * selected, nothing changes and only the observers are refreshed.
     */
    fun selectMedia(media: LocalMedia) {
        if (!media.isSelected) {
            mediaList.find { it.isInFocus }?.isInFocus = false
            mediaList.find { it.isSelected }?.isSelected = false
            media.isSelected = true
            media.isInFocus = true
            media.selectedCounter = 0
            selectedMedia.clear()
            selectedMedia.add(media)
        }
        // For example, after one item is selected this count is 1, so hasSelection becomes true.
        val isSelected = selectedMedia.count { it.isSelected } != 0
        hasSelection.k(isSelected)
        selectionChanged.i(Unit)
        focusedMedia.k(media)
    }

    /**
     * Returns early on an empty list; in any mode other than MULTISELECT and GEOTAGGING the first
     * item is also selected, not only focused.
     */
    fun focusFirst() {
        val firstMedia = mediaList.firstOrNull() ?: return
        firstMedia.isInFocus = true

        if (mode != SelectionMode.MULTISELECT && mode != SelectionMode.GEOTAGGING) {
            selectedMedia.add(firstMedia)
            firstMedia.isSelected = true
        }

        focusedMedia.k(firstMedia)

        val isSelected = selectedMedia.count { it.isSelected } != 0
        hasSelection.k(isSelected)
    }

    /**
     * A tap on an item that is selected but not focused only moves focus to it; any other tap,
     * including one on the focused item, goes to toggleMedia.
     */
    fun onMediaClicked(localMedia: LocalMedia) {
        if (localMedia.isSelected && !localMedia.isInFocus) {
            mediaList.find { it.isInFocus }?.isInFocus = false
            localMedia.isInFocus = true
            focusedMedia.k(localMedia)
            selectionChanged.k(Unit)
        } else {
            toggleMedia(localMedia)
        }
    }

    /**
     * Drops at most one stale entry, the first in selectedMedia whose flag is already false,
     * before the mode is applied; when there is none, remove gets null and the list is unchanged.
     */
    fun toggleMedia(localMedia: LocalMedia) {
        val toUnselect = selectedMedia.firstOrNull {
            !it.isSelected
        }
        selectedMedia.remove(toUnselect)

        when (mode) {
            SelectionMode.MULTISELECT -> {
                // The flag flip and list add run on the main scheduler, and the results are
                // published on main.
                val subscribe = Single.fromCallable {
                    // Tapping a selected item clears its flag but leaves it in selectedMedia; the
                    // step at the top of a later toggle removes it.
                    localMedia.isSelected = !localMedia.isSelected
                    if (localMedia.isSelected) {
                        selectedMedia.add(localMedia)
                    }
                    localMedia
                }
                    .subscribeOn(RxSchedulers.main)
                    .observeOn(RxSchedulers.main)
                    .subscribe({
                        focusedMedia.k(it)
                        // Uses the flags, not the list size, since unselected entries may still be
                        // in the list.
                        hasSelection.k(selectedMedia.any { media -> media.isSelected })
                        selectionChanged.k(Unit)
                    }, {
                        // Errors are only printed, and observers are not updated.
                        it.printStackTrace()
                    })
                addDisposable(subscribe)
            }
            SelectionMode.AVATAR -> {
                selectMedia(localMedia)
            }
            SelectionMode.GEOTAGGING -> {
                // Coordinates are read from the file at the item's path; only a result with
                // exactly two values is stored as the item's LatLng.
                val imageUri = Uri.parse(localMedia.path)
                val coordinates = (mediaStorageRepository as MediaStorageImpl).readCoordinates(imageUri, true)
                if (coordinates != null && coordinates.size == 2) {
                    localMedia.location = LatLng(coordinates[0], coordinates[1])
                }
                // Reports missing only when nothing was read; a non-null result of another size
                // leaves the location unset but reports false.
                locationMissing.k(coordinates == null)

                if (coordinates != null && coordinates.size == 2) {
                    localMedia.location = LatLng(coordinates[0], coordinates[1])
                }
                // The item then becomes the single selection, as in AVATAR mode.
                selectMedia(localMedia)
            }
            else -> {}
        }
    }
}
