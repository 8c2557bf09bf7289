package app.analytics2

import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/*
 * The tags screen's category events: a category's options opened, its edit option and its reorder
 * option, each with no properties.
 */

/** When a user opens a category's options on the tags screen. */
class TagsEditClicked(private val tracker: ScopedEventTracker) : () -> Unit {
    override fun invoke() {
        d_2.m0(tracker.client, "app_map_tags_categoryOptionsClicked", JSONObject())
    }
}

/** When a user picks a category's reorder option (run as the block of the tracker's dispatcher). */
class TagsEditReorderClicked(private val tracker: ScopedEventTracker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        d_2.m0(tracker.client, "app_map_tags_categoryReorderClicked", JSONObject())
    }
}

/** When a user picks a category's edit option. */
fun ScopedEventTracker.refresh() {
    d_2.m0(client, "app_map_tags_categoryEditClicked", JSONObject())
}
