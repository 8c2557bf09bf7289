/*
 * Fetches an invite by code and caches its map, if any. It returns null only when the API gives
 * nothing. Otherwise it returns the converted invite or an empty one.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.map.MapInvite

class MapInviteFetch(private val repository: AppInfoRepository, private val inviteCode: String, private val forceRefresh: Boolean) {
    operator suspend fun invoke(): MapInvite? {
        val invite = repository.api.getInviteMap(inviteCode, forceRefresh) ?: return null
        invite.map?.let {
            repository.mapDao.saveMap(it.toStMap().toRoom(), true)
            return it.toMapInvite() ?: MapInvite()
        }
        return MapInvite()
    }
}
