/*
 * Decides, for a RecyclerView list differ, whether two list entries are the same entry and whether
 * a matched entry's shown content changed, with one rule set per list chosen by the integer id
 * given to the constructor. Both methods switch on that id in a when expression. In branches that
 * list types, a pair passes only when both entries are of one listed type and pass that type's
 * test, so entries of different types never match. Any id outside 0 to 16 uses the insight step
 * and shimmer rules. DiffUtil asks about contents only for pairs the identity test accepted.
 */
package app.adapter.diff

import androidx.recyclerview.widget.DiffUtil

import app.explore.model.BannerModel
import app.explore.model.CategoriesSection
import app.explore.model.CategoryItem
import app.explore.model.Divider
import app.explore.model.ExploreSearch
import app.explore.model.LoadingItem
import app.state.MapState
import app.explore.model.SavedPlaces
import app.explore.model.SearchCategory
import app.explore.model.ShimmerItem
import app.explore.model.SmartSearch
import app.explore.model.Spacer
import app.explore.model.StepItem
import app.explore.model.Title

import app.search.adapter.MoreTags as SearchFooter
import app.search.adapter.SearchTag

import app.map.AddJourneyTag
import app.map.JourneyTag
import app.map.JourneyTagCategory

import app.alrevia.UserItem

import app.tags.AddTag
import app.tags.TagItem
import app.tags.CategoryItem as TagCategoryItem

import app.syrarix.InsightHeader
import app.syrarix.InsightOther
import app.syrarix.ShimmerItem as InsightShimmerItem
import app.syrarix.StepItem as InsightStepItem

import ui.recommenders.RecommenderFooter
import ui.recommenders.RecommenderHeader
import ui.recommenders.TopRecommendersItem

import com.steps.app.steps.v3.domain.model.ContextualRecommendingFollower
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.post.Attachment
import com.steps.app.steps.v3.ui.model.search.Search
import com.steps.app.steps.v3.ui.model.whatsNew.WhatsNew

// Shared diff callback; [id] selects which list's item types are compared.
class ItemDiffCallback<T : Any>(val id: Int) : DiffUtil.ItemCallback<T>() {

    /**
     * A false result means the matched row is rebound. Where a branch checks only the type, as for
     * Divider, Spacer or the shimmer placeholders, the result is always true, so those rows are
     * never rebound while they stay in the list.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T) = when (id) {
        // A StepItem is rebound when its equals check fails; two shimmer placeholders always count
        // as unchanged.
        2 -> (oldItem is StepItem && newItem is StepItem && oldItem == newItem) ||
            (oldItem is ShimmerItem && newItem is ShimmerItem)
        // SearchCategory and ExploreSearch compare only their category and search fields, and
        // SavedPlaces only its count. If the count goes from 3 to 4, the saved places row is
        // rebound; changes to its other fields are ignored.
        4 -> (oldItem is SearchCategory && newItem is SearchCategory && oldItem.category == newItem.category) ||
            (oldItem is ExploreSearch && newItem is ExploreSearch && oldItem.search == newItem.search) ||
            (oldItem is SmartSearch && newItem is SmartSearch && oldItem == newItem) ||
            (oldItem is Divider && newItem is Divider) ||
            (oldItem is Spacer && newItem is Spacer) ||
            (oldItem is Title && newItem is Title && oldItem == newItem) ||
            (oldItem is BannerModel && newItem is BannerModel && oldItem == newItem) ||
            (oldItem is CategoriesSection && newItem is CategoriesSection && oldItem == newItem) ||
            (oldItem is SavedPlaces && newItem is SavedPlaces && oldItem.count == newItem.count)
        5 -> (oldItem is CategoryItem && newItem is CategoryItem && oldItem.category == newItem.category) ||
            (oldItem is MapState && newItem is MapState) ||
            (oldItem is LoadingItem && newItem is LoadingItem)
        // Plain equals on the whole entry; areItemsTheSame casts list 6 entries to Search, so this
        // list must hold nothing else.
        6 -> oldItem == newItem
        7 -> (oldItem is SearchTag && newItem is SearchTag && oldItem == newItem) ||
            (oldItem is SearchFooter && newItem is SearchFooter)
        10 -> oldItem == newItem
        0 -> (oldItem is PlaceTag && newItem is PlaceTag && oldItem == newItem) ||
            (oldItem is PlaceSection && newItem is PlaceSection) ||
            (oldItem is PlaceEmpty && newItem is PlaceEmpty)
        11 -> oldItem == newItem
        9 -> (oldItem is JourneyTag && newItem is JourneyTag && oldItem == newItem) ||
            (oldItem is JourneyTagCategory && newItem is JourneyTagCategory && oldItem == newItem) ||
            (oldItem is AddJourneyTag && newItem is AddJourneyTag && oldItem == newItem)
        1 -> oldItem == newItem
        3 -> oldItem == newItem
        8 -> oldItem == newItem
        14 -> (oldItem is TagCategoryItem && newItem is TagCategoryItem && oldItem == newItem) ||
            (oldItem is AddTag && newItem is AddTag && oldItem == newItem) ||
            (oldItem is TagItem && newItem is TagItem && oldItem == newItem)
        12 -> oldItem == newItem
        13 -> oldItem == newItem
        // Type alone decides, so a TopRecommendersItem whose fields change but whose
        // topRecommenders id stays the same is not rebound.
        15 -> (oldItem is TopRecommendersItem && newItem is TopRecommendersItem) ||
            (oldItem is RecommenderHeader && newItem is RecommenderHeader) ||
            (oldItem is RecommenderFooter && newItem is RecommenderFooter)
        // Insight header and other rows match by type alone, here and in areItemsTheSame.
        16 -> (oldItem is InsightHeader && newItem is InsightHeader) ||
            (oldItem is InsightOther && newItem is InsightOther)
        else -> (oldItem is InsightStepItem && newItem is InsightStepItem && oldItem == newItem) ||
            (oldItem is InsightShimmerItem && newItem is InsightShimmerItem)
    }

    /**
     * Decides identity, which DiffUtil uses to find inserts, removals and moves before it checks
     * contents.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T) = when (id) {
        2 -> (oldItem is StepItem && newItem is StepItem && oldItem.model.id == newItem.model.id) ||
            (oldItem is ShimmerItem && newItem is ShimmerItem)
        // SmartSearch matches on the title or on the search id, so a renamed entry keeps its
        // identity if its search id is unchanged. When both search values are null, the ids
        // compare null to null and the entries match.
        4 -> (oldItem is SearchCategory && newItem is SearchCategory && oldItem.category.id == newItem.category.id) ||
            (oldItem is ExploreSearch && newItem is ExploreSearch && oldItem.search.objectId() == newItem.search.objectId()) ||
            (oldItem is SmartSearch && newItem is SmartSearch && (oldItem.title == newItem.title || oldItem.search?.id == newItem.search?.id)) ||
            (oldItem is Divider && newItem is Divider) ||
            (oldItem is Spacer && newItem is Spacer) ||
            (oldItem is Title && newItem is Title && oldItem.title == newItem.title) ||
            (oldItem is BannerModel && newItem is BannerModel && oldItem.map.id == newItem.map.id) ||
            (oldItem is CategoriesSection && newItem is CategoriesSection && oldItem == newItem) ||
            (oldItem is SavedPlaces && newItem is SavedPlaces)
        5 -> (oldItem is CategoryItem && newItem is CategoryItem && oldItem.category.id == newItem.category.id) ||
            (oldItem is MapState && newItem is MapState) ||
            (oldItem is LoadingItem && newItem is LoadingItem)
        // The cast throws ClassCastException unless both entries are Search, so list 6 must hold
        // only Search entries; identity is the id alone.
        6 -> (oldItem as Search).id == (newItem as Search).id
        // Any two SearchTags count as the same item, so identity rests only on type, and a changed
        // tag is caught by the equals test in areContentsTheSame.
        7 -> (oldItem is SearchTag && newItem is SearchTag) || (oldItem is SearchFooter && newItem is SearchFooter)
        10 -> (oldItem as MapUpdateModel).id == (newItem as MapUpdateModel).id
        0 -> (oldItem is PlaceTag && newItem is PlaceTag && oldItem.tagId == newItem.tagId) ||
            (oldItem is PlaceSection && newItem is PlaceSection) ||
            (oldItem is PlaceEmpty && newItem is PlaceEmpty)
        11 -> (oldItem as UserItem).id == (newItem as UserItem).id
        // Tag categories are keyed by name, so a rename looks like removing one category and
        // inserting another; any two AddJourneyTag entries are the same item.
        9 -> (oldItem is JourneyTag && newItem is JourneyTag && oldItem.id == newItem.id) ||
            (oldItem is AddJourneyTag && newItem is AddJourneyTag) ||
            (oldItem is JourneyTagCategory && newItem is JourneyTagCategory && oldItem.name == newItem.name)
        1 -> (oldItem as Attachment).id == (newItem as Attachment).id
        3 -> (oldItem as Categories).id == (newItem as Categories).id
        // AddTag is keyed by categoryId, so each category's add entry keeps its identity while
        // that id is unchanged.
        14 -> (oldItem is TagCategoryItem && newItem is TagCategoryItem && oldItem.name == newItem.name) ||
            (oldItem is TagItem && newItem is TagItem && oldItem.id == newItem.id) ||
            (oldItem is AddTag && newItem is AddTag && oldItem.categoryId == newItem.categoryId)
        // Keyed by userId; the casts require every entry in list 12 to be a
        // ContextualRecommendingFollower.
        12 -> (oldItem as ContextualRecommendingFollower).userId == (newItem as ContextualRecommendingFollower).userId
        // Same rule as list 1: Attachment entries keyed by id, and the casts require every entry
        // to be an Attachment.
        8 -> (oldItem as Attachment).id == (newItem as Attachment).id
        13 -> (oldItem as WhatsNew).id == (newItem as WhatsNew).id
        15 -> (oldItem is TopRecommendersItem && newItem is TopRecommendersItem && oldItem.topRecommenders.id == newItem.topRecommenders.id) ||
            (oldItem is RecommenderHeader && newItem is RecommenderHeader) ||
            (oldItem is RecommenderFooter && newItem is RecommenderFooter)
        16 -> (oldItem is InsightHeader && newItem is InsightHeader) ||
            (oldItem is InsightOther && newItem is InsightOther)
        else -> (oldItem is InsightStepItem && newItem is InsightStepItem && oldItem.model.id == newItem.model.id) ||
            (oldItem is InsightShimmerItem && newItem is InsightShimmerItem)
    }

}
