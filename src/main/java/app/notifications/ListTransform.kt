package app.notifications

import app.map.menu.MapMenuState
import app.map.style.CategoriesState
import app.map.style.CategoryItem
import app.map2.MapScreenState
import app.createpost.PostScreenState
import app.syrarix.SyraRixState
import app.syrarix.InsightState
import app.map.viewmodel.MapState
import app.alrevia.ListState
import app.place2.MenuState
import app.recommendation.RecommendState
import app.search.categories.SearchCategoryState
import app.address.ProfileState
import app.tags.TagsState
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.data.model.room.TagObjectRoom
import app.geo.FeatureUtils

// State updates and filters that all work on the captured list; kind selects which one.
@Suppress("UNCHECKED_CAST")
class ListTransform(
    private val values: List<Any>,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * Most kinds return an updated state copy. Kinds 4 and 10 return a Boolean instead, for use as
     * predicates.
     */
    override fun invoke(p: Any?): Any {
        return when (kind) {
            // Kinds 0 and 1 behave the same: the captured list replaces notifications wholesale.
            0 -> (p as NotificationsState).copy(notifications = values as List<NotificationCenterItem>)
            1 -> (p as NotificationsState).copy(notifications = values as List<NotificationCenterItem>)
            2 -> {
                // Continue is enabled only while at least one category is selected. An empty list
                // disables it.
                val categories = values as List<CategoryItem>
                (p as CategoriesState).copy(
                    categories = categories,
                    isContinueEnabled = categories.any { it.isSelected }
                )
            }
            // Loading ends together with the category update, so the two can't disagree.
            3 -> (p as CategoriesState).copy(categories = values as List<CategoryItem>, isLoading = false)
            4 -> {
                // A null feature throws NullPointerException. The result is true when no captured
                // value equals its id, so an empty list gives true.
                val feature = p as Feature?
                values.none { FeatureUtils.featureId(feature!!) == it }
            }
            // List<Nothing> casts are unchecked, so element types are not verified here; a wrong
            // element type fails later, where it is read.
            5 -> (p as MapMenuState).copy(items = values as List<Nothing>)
            6 -> (p as ListState).copy(items = values as List<Nothing>)
            7 -> (p as PostScreenState).copy(replies = values as List<Nothing>)
            8 -> (p as PostScreenState).copy(replies = values as List<Nothing>)
            9 -> (p as MapState).copy(maps = values as List<Nothing>)
            // True when the captured values contain the tag's id. An empty list gives false.
            10 -> values.contains((p as TagObjectRoom).id)
            11 -> (p as SearchCategoryState).copy(categories = values as List<Nothing>)
            12 -> (p as ProfileState).copy(updates = values as List<Nothing>)
            13 -> (p as ProfileState).copy(updates = values as List<Nothing>)
            14 -> (p as ProfileState).copy(updates = values as List<Nothing>)
            15 -> (p as ProfileState).copy(updates = values as List<Nothing>)
            16 -> (p as RecommendState).copy(items = values as List<Nothing>)
            17 -> (p as TagsState).copy(tags = values as List<Nothing>)
            18 -> (p as TagsState).copy(tags = values as List<Nothing>)
            19 -> (p as MapScreenState).copy(items = values as List<Nothing>)
            20 -> (p as MapScreenState).copy(items = values as List<Nothing>)
            21 -> (p as InsightState).copy(items = values as List<Nothing>)
            22 -> (p as SyraRixState).copy(items = values as List<Nothing>)
            23 -> (p as SyraRixState).copy(items = values as List<Nothing>)
            24 -> (p as SyraRixState).copy(items = values as List<Nothing>)
            else -> (p as MenuState).copy(items = values as List<Nothing>)
        }
    }
}
