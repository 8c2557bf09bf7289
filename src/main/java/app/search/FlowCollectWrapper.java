/*
 * Wraps an upstream flow so that collecting it hands the upstream a QueryCollector, which wraps
 * the downstream collector and is bound to the view model. kind picks the QueryCollector mode: 0
 * gives mode 0, and any other value gives mode 1.
 */
package app.search;

import kotlin.Unit;

public final class FlowCollectWrapper implements af.k {
    public final int kind;
    public final af.k upstream;
    public final SearchViewModel viewModel;

    public FlowCollectWrapper(af.k flow, SearchViewModel searchViewModel, int i) {
        this.kind = i;
        this.upstream = flow;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object a(af.l flowCollector, Ee.a_2 continuation) {
        switch (this.kind) {
            case 0:
                QueryCollector queryCollector = new QueryCollector(flowCollector, this.viewModel, 0);
                Object collect = this.upstream.a(queryCollector, continuation);
                // Passes COROUTINE_SUSPENDED through when the upstream collection suspends, and
                // otherwise reports Unit once it has finished.
                return collect != Fe.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            default:
                QueryCollector queryCollector2 = new QueryCollector(flowCollector, this.viewModel, 1);
                Object collect2 = this.upstream.a(queryCollector2, continuation);
                return collect2 != Fe.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect2;
        }
    }
}
