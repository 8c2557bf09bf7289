/*
 * Data for a notification, keyed by title, description, id, map and trigger.
 */
package app.steps.parcelable

data class NotificationParams(
    val notificationId: Int,
    val title: String,
    val description: String,
    val mapId: String,
    val triggerId: String
) {
    // Hash and text follow the order title, description, notificationId, mapId, triggerId
    override fun hashCode(): Int {
        // Each step gives result = 31 * result + next field. Int arithmetic wraps on overflow. The
        // generated equals still compares all five fields, so equal objects always hash alike.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + notificationId
        result = 31 * result + mapId.hashCode()
        result = 31 * result + triggerId.hashCode()
        return result
    }

    override fun toString(): String =
        "NotificationParams(title=$title, description=$description, notificationId=$notificationId, mapId=$mapId, triggerId=$triggerId)"
}
