// Out of the build. The kinds of ListTransform that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ListTransform.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ListTransform.kt, first commit lines 3-6:
import app.map.menu.MapMenuState
import app.map.style.CategoriesState
import app.map.style.CategoryItem
import app.map2.MapScreenState

// ListTransform.kt, first commit lines 8-10:
import app.syrarix.SyraRixState
import app.syrarix.InsightState
import app.map.viewmodel.MapState

// ListTransform.kt, first commit lines 12-17:
import app.place2.MenuState
import app.recommendation.RecommendState
import app.search.categories.SearchCategoryState
import app.address.ProfileState
import app.tags.TagsState
import com.mapbox.geojson.Feature

// ListTransform.kt, first commit lines 34-55:
            0 -> (p as State).copy(notifications = values as List<NotificationCenterItem>)
            1 -> (p as State).copy(notifications = values as List<NotificationCenterItem>)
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

// ListTransform.kt, first commit lines 62-76:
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
