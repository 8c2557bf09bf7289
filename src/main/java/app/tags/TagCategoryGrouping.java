/*
 * Builds a flat list from the view model's tags and current map: for each category of the map, in
 * PriorityComparator(2) order, a CategoryItem header, then that category's named tags as filter
 * tags sorted by PriorityComparator(0), then an AddTag entry when mode is 0. Tags are first
 * bucketed by category id and then matched to categories, so tags whose id names no category of
 * the map are left out. Without a map or a category list the result is empty.
 */
package app.tags;

import com.steps.app.steps.v3.ui.model.map.StMap;
import com.steps.app.steps.v3.ui.model.map.TagCategories;
import com.steps.app.steps.v3.ui.model.tag.TagListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TagCategoryGrouping extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TagsEditViewModel viewModel;

   public TagCategoryGrouping(TagsEditViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new TagCategoryGrouping(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((TagCategoryGrouping)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      TagsEditViewModel viewModel = this.viewModel;
      ArrayList tags = viewModel.tags;

      // Group the tags by their category id
      LinkedHashMap linkedHashMap01 = new LinkedHashMap();
      // Each element must be a TagListItem.Tag; within a bucket tags keep their list order.
      for (Object element : tags) {
         String key = ((TagListItem.Tag)element).getModel().getCategoryId();
         Object group = linkedHashMap01.get(key);
         if (group == null) {
            group = new ArrayList();
            linkedHashMap01.put(key, group);
         }
         ((List)group).add(element);
      }

      StMap map = viewModel.currentMap;
      List<TagCategories> list;
      List categories;
      // Two null checks: no current map, or a map without categories.
      if (map != null && (list = map.getCategories()) != null) {
         categories = CollectionsKt.sortedWith(list, new PriorityComparator(2));
      } else {
         categories = null;
      }

      // A null map or a null category list falls back to CollectionsKt.emptyList().
      Iterable categoryList = (Iterable)(categories == null ? CollectionsKt.emptyList() : categories);
      int capacity;
      // Capacity comes from MapsKt.mapCapacity of the category count, but is never below 16.
      LinkedHashMap linkedHashMap02 = new LinkedHashMap((capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(categoryList, 10))) < 16 ? 16 : capacity);

      for (Object category : categoryList) {
         // Every category gets a list even if no tag points to it, so it still produces a header.
         linkedHashMap02.put(category, new ArrayList());
      }

      for (Map.Entry entry : (Set<Map.Entry>)linkedHashMap02.entrySet()) {
         List categoryTags = (List)entry.getValue();
         List matchingTags = (List)linkedHashMap01.get(((TagCategories)entry.getKey()).getId());
         // A category with no tags gets the empty list instead of null.
         if (matchingTags == null) {
            matchingTags = (List)CollectionsKt.emptyList();
         }
         categoryTags.addAll((Collection)matchingTags);
      }

      ArrayList arrayList = new ArrayList(linkedHashMap02.size());

      for (Map.Entry entry : (Set<Map.Entry>)linkedHashMap02.entrySet()) {
         List title = CollectionsKt.createListBuilder();
         TagCategories category1 = (TagCategories)entry.getKey();
         String id = category1.getId();
         String name = category1.getName();
         int priority = category1.getPriority();
         // The header is enabled only in mode 0, the same condition that adds the AddTag entry.
         boolean enabled = viewModel.mode == 0;
         title.add(new CategoryItem(name, id, priority, enabled));
         Iterable value = (Iterable)entry.getValue();
         ArrayList namedTags = new ArrayList();

         for (Object element : value) {
            // Tags with an empty name are dropped from the category's block.
            if (((TagListItem.Tag)element).getModel().getName().length() > 0) {
               namedTags.add(element);
            }
         }

         Iterable sortedTags = (Iterable)CollectionsKt.sortedWith(namedTags, new PriorityComparator(0));
         ArrayList filterTags = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedTags, 10));

         for (TagListItem.Tag tag : (Iterable<TagListItem.Tag>)sortedTags) {
            filterTags.add(tag.toFilterTag());
         }

         title.addAll(filterTags);
         if (viewModel.mode == 0) {
            title.add(new AddTag(category1.getName(), category1.getId()));
         }

         arrayList.add(CollectionsKt.build(title));
      }

      // Example: categories A then B, tags t1 and t3 in A, t2 in B with an empty name, mode 0: A
      // header, t1 and t3 as filter tags, AddTag A, B header, AddTag B.
      return CollectionsKt.flatten(arrayList);
   }
}
