/*
 * Coroutine body that rebuilds a TagsRatingViewModel's selectedTags from a tag list. It collects
 * the ids of JourneyTagCategory entries already in the list. When includeCategories is true, it
 * appends a JourneyTagCategory followed by an AddJourneyTag for each TagCategories whose id is
 * missing. It then replaces selectedTags with the whole list and returns the Boolean from addAll.
 */
package app.map;

import com.steps.app.steps.v3.ui.model.map.TagCategories;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TagsMerger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List tags;
    public final boolean includeCategories;
    public final List categories;
    public final TagsRatingViewModel viewModel;

    public TagsMerger(List list, boolean z, List list2, TagsRatingViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.tags = list;
        this.includeCategories = z;
        this.categories = list2;
        this.viewModel = mapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list2 = this.categories;
        TagsRatingViewModel mapViewModel = this.viewModel;
        return new TagsMerger(this.tags, this.includeCategories, list2, mapViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TagsMerger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.tags;
        Iterable iterable = (Iterable) list;
        ArrayList destination = new ArrayList();
        for (Object item : iterable) {
            if (item instanceof JourneyTagCategory) {
                destination.add(item);
            }
        }
        // Ids of the categories already present in the list
        ArrayList arrayList = new ArrayList(destination.size());
        for (JourneyTagCategory category : (ArrayList<JourneyTagCategory>) destination) {
            arrayList.add(category.getId());
        }
        boolean z = this.includeCategories;
        if (z) {
            // Only ids present before this loop are checked, and appended ids are not added to
            // arrayList, so two TagCategories sharing a missing id are both appended.
            for (TagCategories tagCategories : (List<TagCategories>) this.categories) {
                if (!arrayList.contains(tagCategories.getId())) {
                    String id = tagCategories.getId();
                    String name = tagCategories.getName();
                    // this.tags is extended in place, so the caller's list grows and must be
                    // mutable; z is always true in this branch.
                    list.add(new JourneyTagCategory(name, id, z));
                    list.add(new AddJourneyTag(tagCategories.getName(), tagCategories.getId()));
                }
            }
        }
        TagsRatingViewModel mapViewModel = this.viewModel;
        // Clearing first makes selectedTags match list exactly rather than adding to it; for
        // example, 2 old entries and a 3-item list leave 3.
        mapViewModel.selectedTags.clear();
        // ArrayList.addAll returns true only when list was non-empty.
        return mapViewModel.selectedTags.addAll((Collection) list);
    }
}
