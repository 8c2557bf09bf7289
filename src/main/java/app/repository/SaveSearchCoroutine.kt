/*
 * Stamps and flags a search, then writes it inside a Room transaction.
 */
package app.repository

import androidx.room.CoroutinesRoom
import app.pincard.dao.DaoCallable
import com.steps.app.steps.v3.ui.model.search.Search

internal suspend fun SearchRepository.saveSearchCoroutine(
    search: Search,
    mapHistoryId: String?,
    saveToMap: Boolean
) {
    search.historyTime = System.currentTimeMillis()

    // Without a map id, saveToMap sets the general history flag; with one, saveToMap decides
    // whether that map id is kept.
    if (mapHistoryId.isNullOrEmpty()) {
        search.history = saveToMap
    } else {
        search.mapHistoryId = if (saveToMap) mapHistoryId else null
    }

    CoroutinesRoom.execute(searchDao.database, true, DaoCallable(7, searchDao, search.toRoom()))
}
