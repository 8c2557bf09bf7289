/*
 * Receives emitted values for a SearchViewModel, with kind choosing how they are handled. Kind 0
 * casts each value to StMap, saves it in map and passes it to mapState.k. Any other kind casts it
 * to a query String, launches ApplyQuery in the view model scope and keeps the resulting job in
 * pendingJob.
 */
package app.search;

import androidx.lifecycle.ViewModelKt;
import com.steps.app.steps.v3.ui.model.map.StMap;
import kotlin.Unit;

public final class MapStateObserver implements af.l {
    public final int kind;
    public final SearchViewModel viewModel;

    public MapStateObserver(SearchViewModel searchViewModel, int i) {
        this.kind = i;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object b(Object obj, Ee.a_2 continuation) {
        switch (this.kind) {
            case 0:
                StMap stMap = (StMap) obj;
                SearchViewModel searchViewModel = this.viewModel;
                searchViewModel.map = stMap;
                searchViewModel.mapState.k(stMap);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                SearchViewModel searchViewModel2 = this.viewModel;
                searchViewModel2.pendingJob = Xe.I_2.t(ViewModelKt.getViewModelScope(searchViewModel2), null, null, new ApplyQuery(searchViewModel2, str, null), 3);
                return Unit.INSTANCE;
        }
    }
}
