/*
 * Coroutine body that builds the place menu from the view model's type and place. Types 2 and 3
 * each get their own short list. Any other type, null included, starts from three common entries,
 * and only type 0 then adds entries gated on what the place allows: highlight, tags, location
 * edit, and either delete or a substitute entry. Each MenuItem takes an item code as its first
 * argument, followed by values passed through as they are.
 */
package app.place2;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import com.steps.app.steps.v3.ui.model.map.TagObject;
import com.steps.app.steps.v3.ui.model.menu.MenuItem;
import com.steps.app.steps.v3.ui.model.step.Place;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class BuildMenuItems extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both type and place are read from it during each run.
     */
    public final PlaceViewModel viewModel;

    public BuildMenuItems(PlaceViewModel placeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = placeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; each start gets a fresh instance on the same view model.
        return new BuildMenuItems(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((BuildMenuItems) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PlaceViewModel placeViewModel = this.viewModel;
        Integer num = placeViewModel.type;
        // Type 2 gives codes 3 and 2, then code 5 only when the place exists and allows deleting;
        // nothing else is added.
        if (num != null && num.intValue() == 2) {
            ArrayList arrayList = new ArrayList();
            // This code-3 entry uses a different second value from the code-3 entries in the other
            // branches.
            arrayList.add(new MenuItem(3, 2131232924, 2131886928, 2131099822, false));
            arrayList.add(new MenuItem(2, 2131232922, 2131886697, 2131099822, false));
            Place place = placeViewModel.place;
            if (place != null && place.canDeleteStep()) {
                arrayList.add(new MenuItem(5, 2131232921, 2131886333, 2131099822, false));
            }
            return arrayList;
        }
        if (num != null && num.intValue() == 3) {
            // Type 3 builds through a list builder, so its result is read-only, unlike the
            // ArrayLists returned by the other branches.
            List mutableItemListCreateListBuilder = CollectionsKt.createListBuilder();
            mutableItemListCreateListBuilder.add(new MenuItem(2, 2131232922, 2131886697, 2131099822, false));
            mutableItemListCreateListBuilder.add(new MenuItem(3, 2131232895, 2131886928, 2131099822, false));
            Place place2 = placeViewModel.place;
            if (place2 != null && place2.canHighlight()) {
                // Both the second and third values switch on isHighlighted, so the entry changes
                // with the place's current state.
                mutableItemListCreateListBuilder.add(new MenuItem(10, place2.isHighlighted() ? 2131232784 : 2131232783, place2.isHighlighted() ? 2131886880 : 2131886537, 2131099822, false));
            }
            // Code 4 replaces code 5 whenever the place is missing or cannot be deleted, so
            // exactly one of them ends the list. A deletable, highlighted place gives codes 2, 3,
            // 10, 5.
            if (place2 == null || !place2.canDeleteStep()) {
                mutableItemListCreateListBuilder.add(new MenuItem(4, 2131232923, 2131886960, 2131099822, false));
            } else {
                mutableItemListCreateListBuilder.add(new MenuItem(5, 2131232921, 2131886333, 2131099822, false));
            }
            return CollectionsKt.build(mutableItemListCreateListBuilder);
        }
        // Every type except 2 and 3 gets codes 1, 2 and 3; for type 1, null or any other value,
        // nothing more is added.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(new MenuItem(1, 2131232806, 2131886634, 2131099822, false));
        arrayList2.add(new MenuItem(2, 2131232922, 2131886697, 2131099822, false));
        arrayList2.add(new MenuItem(3, 2131232895, 2131886928, 2131099822, false));
        Integer num2 = placeViewModel.type;
        // Example: for a place allowing highlight, tags and location edit but not delete, with
        // tags unselected and selected, this branch gives codes 1, 2, 3, 10, 11, 6, 4.
        if (num2 != null && num2.intValue() == 0) {
            Place place3 = placeViewModel.place;
            if (place3 != null && place3.canHighlight()) {
                arrayList2.add(new MenuItem(10, place3.isHighlighted() ? 2131232784 : 2131232783, place3.isHighlighted() ? 2131886880 : 2131886537, 2131099822, false));
            }
            if (place3 != null && place3.canEditOrSuggestTags()) {
                List tags = place3.getTags();
                // The tag entry needs at least one tag, and its third value depends only on
                // whether any tag is selected.
                if (tags != null && !tags.isEmpty()) {
                    List tags2 = place3.getTags();
                    boolean hasSelectedTag = false;
                    if (tags2 != null) {
                        Iterable iterable = (Iterable) tags2;
                        // An empty collection skips the loop, and the loop stops at the first
                        // selected tag.
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            Iterator iterator = iterable.iterator();
                            while (iterator.hasNext()) {
                                if (((TagObject) iterator.next()).isSelected()) {
                                    hasSelectedTag = true;
                                    break;
                                }
                            }
                        }
                    }
                    arrayList2.add(new MenuItem(11, 2131232927, hasSelectedTag ? 2131886127 : 2131886367, 2131099822, false));
                }
            }
            if (place3 != null && place3.canEditLocation()) {
                arrayList2.add(new MenuItem(6, 2131232750, 2131886363, 2131099822, false));
            }
            // The same delete-or-substitute rule as type 3, placed last in the list.
            if (place3 == null || !place3.canDeleteStep()) {
                arrayList2.add(new MenuItem(4, 2131232923, 2131886960, 2131099822, false));
            } else {
                arrayList2.add(new MenuItem(5, 2131232921, 2131886333, 2131099822, false));
            }
        }
        return arrayList2;
    }
}
