/*
 * Coroutine body that logs SELECT_TAGS_MODAL_SHOWED through FutureBridge for the current place's
 * id when the map view model's event list contains a JourneyTag. It returns Unit on every path and
 * never suspends. A null place, a null id, or a list with no JourneyTag logs nothing.
 */
package app.map;

import app.work.FutureBridge;

import com.steps.app.steps.v3.ui.model.step.Place;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowTagsModal extends SuspendLambda implements Function2 {
    public final MapViewModel viewModel;
    public final androidx.work.WorkManager workManager;

    public ShowTagsModal(MapViewModel mapViewModel, r4.p_2 workManager, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.workManager = workManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        r4.p_2 workManager = (r4.p_2) this.workManager;
        return new ShowTagsModal(this.viewModel, workManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowTagsModal) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MapViewModel mapViewModel = this.viewModel;
        Place place = mapViewModel.place;
        if (place != null) {
            String id = place.getId();
            if (id != null) {
                List list = (List) mapViewModel.events.d();
                // A null list falls back to Be.L_2.w.
                Iterable iterable = (Iterable) (list == null ? Be.L_2.w : list);
                // The isEmpty test skips the loop only for an empty Collection; an Iterable that
                // is not a Collection always enters the loop.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    // Logged once when the list holds at least one tag
                    for (Object item : iterable) {
                        if (item instanceof JourneyTag) {
                            FutureBridge.logEvent(this.workManager, id, "SELECT_TAGS_MODAL_SHOWED");
                            // Items before the first JourneyTag are skipped; for example, a list
                            // of a category, then a tag, then a tag logs on the second item and
                            // stops.
                            break;
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
