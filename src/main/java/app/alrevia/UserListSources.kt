package app.alrevia

import app.repository.ClapsLoader
import app.repository.FollowerStatusUpdate
import app.repository.MapDataSource
import app.repository.MapFollowersLoad
import app.repository.UsersPreviewFetcher
import app.repository.fetchMapFollowers
import models.FollowerInfo

/*
 * The pages of users that the user list's jobs ask MapDataSource for, one for each mode, handed on
 * to the repository's loaders. A null cursor asks for the first page.
 */

/** A post's clappers. */
suspend fun MapDataSource.get(query: String?, postId: String, cursor: String?) =
    ClapsLoader(this, postId, query, cursor).load()

/** A map's followers. */
suspend fun MapDataSource.fetchFollowers(query: String?, mapId: String, cursor: String?) =
    fetchMapFollowers(query, mapId, cursor)

/** The users of a recent activity. */
suspend fun MapDataSource.fetchPreview(activityId: String, cursor: String?) =
    UsersPreviewFetcher(this, cursor, activityId)()

/** A map's followers who joined between two times. */
suspend fun MapDataSource.load(query: String?, mapId: String, cursor: String?, timeFrom: Long, timeTo: Long) =
    MapFollowersLoad(this, mapId, query, cursor, timeFrom, timeTo)()

/** Gives a follower of a map a new role; on success, the user and the role they now have. */
suspend fun changeRole(userId: String, role: FollowerInfo, repository: MapDataSource, mapId: String) =
    FollowerStatusUpdate(userId, role, repository, mapId)()
