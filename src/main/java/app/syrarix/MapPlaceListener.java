/*
 * Flow collector whose kind decides what happens to each emitted value. With kind 0, values are
 * treated as StMap, and a StMapStateMapper built with 6 is pushed into the view model's state. Any
 * other kind treats values as Place and starts a PlaceSelectedJob in the view model's scope.
 */
package app.syrarix;

import androidx.lifecycle.ViewModelKt;

import app.ui.paywall.StMapStateMapper;

import com.steps.app.steps.v3.ui.model.map.StMap;
import com.steps.app.steps.v3.ui.model.step.Place;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class MapPlaceListener implements FlowCollector {
    public final int kind;
    public final StepListViewModel viewModel;

    public MapPlaceListener(StepListViewModel stepListViewModel, int i) {
        this.kind = i;
        this.viewModel = stepListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                StMap stMap = (StMap) obj;
                this.viewModel.updateState(new StMapStateMapper(stMap, 6));
                return Unit.INSTANCE;
            default:
                Place place = (Place) obj;
                StepListViewModel viewModel = this.viewModel;
                // A Place emitted while items is still empty is dropped and starts no job.
                if (!viewModel.items.isEmpty()) {
                    Xe.I_2.t(ViewModelKt.getViewModelScope(viewModel), null, null, new PlaceSelectedJob(viewModel, place, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
