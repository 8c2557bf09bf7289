/*
 * Resumption frame for SearchViewModel.performSearch on owner: invokeSuspend saves the outcome in
 * result, sets the sign bit of state and re-enters performSearch with a null argument and this
 * frame.
 */
package app.search;

public final class ViewModelContinuation extends Ge.c_2 {
    public Object result;
    public int state;
    public SearchViewModel viewModel;
    public final SearchViewModel owner;

    public ViewModelContinuation(SearchViewModel searchViewModel, Ee.a_2 continuation) {
        super(continuation);
        this.owner = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SearchViewModel.performSearch(this.owner, null, this);
    }
}
