package app.notifications

import app.createpost.PostScreenState
import app.alrevia.ListState
import com.steps.app.steps.v3.data.model.room.TagObjectRoom

// State updates and filters that all work on the captured list; kind selects which one.
@Suppress("UNCHECKED_CAST")
class ListTransform(
    private val values: List<Any>,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * Most kinds return an updated state copy. Kind 10 returns a Boolean instead, for use as a
     * predicate.
     */
    override fun invoke(p: Any?): Any {
        return when (kind) {
            // Kinds 0 and 1 behave the same: the captured list replaces notifications wholesale.
            0 -> (p as NotificationsState).copy(notifications = values as List<NotificationCenterItem>)
            1 -> (p as NotificationsState).copy(notifications = values as List<NotificationCenterItem>)
            6 -> (p as ListState).copy(items = values as List<Nothing>)
            7 -> (p as PostScreenState).copy(replies = values as List<Nothing>)
            8 -> (p as PostScreenState).copy(replies = values as List<Nothing>)
            // True when the captured values contain the tag's id. An empty list gives false.
            10 -> values.contains((p as TagObjectRoom).id)
            // Kind 16 is what the user list (LoadUsersCoroutine) sends: its users replace the list's items.
            16 -> (p as ListState).copy(items = values as List<Nothing>)
            else -> throw AssertionError(kind)
        }
    }
}
