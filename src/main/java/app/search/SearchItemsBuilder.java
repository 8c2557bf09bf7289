/*
 * Builds the row list for the search screen from one batch of search results and the view model's
 * current query. Results on the map given by resolveMapId come first. Any others follow under
 * their own title, each tagged with that map id. An empty batch yields a single title whose text
 * depends on whether the query is empty, and a non-empty query always puts a SmartSearch row on
 * top.
 */
package app.search;

import com.steps.app.steps.v3.ui.model.search.Search;
import app.explore.model.ExploreSearch;
import app.explore.model.SmartSearch;
import app.explore.model.Spacer;
import app.explore.model.Title;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchItemsBuilder extends Ge.i_2 implements Function2 {
    public final List searchResults;
    public final SearchViewModel viewModel;

    public SearchItemsBuilder(Ee.a_2 continuation, SearchViewModel searchViewModel, List list) {
        super(2, continuation);
        this.searchResults = list;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Ee.a_2 create(Object obj, Ee.a_2 continuation) {
        List list = this.searchResults;
        return new SearchItemsBuilder(continuation, this.viewModel, list);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchItemsBuilder) create((Xe.F_2) obj, (Ee.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fe.a_2 coroutineSingletons = Fe.a_2.COROUTINE_SUSPENDED;
        Ae.q_2.b(obj);
        ArrayList arrayList = new ArrayList();
        List list = this.searchResults;
        boolean z = !((Collection) list).isEmpty();
        SearchViewModel searchViewModel = this.viewModel;
        if (z) {
            // The leading title is added only when there is no query to show.
            if (searchViewModel.query.length() == 0) {
                arrayList.add(new Title(2131886863, 4, true, false));
            }
            // split the results into those on the current map and the rest
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((Search) next).isPartOfTheMap(searchViewModel.resolveMapId())) {
                    arrayList2.add(next);
                } else {
                    arrayList3.add(next);
                }
            }
            ArrayList arrayList4 = new ArrayList(Be.A_2.m(arrayList2, 10));
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                arrayList4.add(new ExploreSearch((Search) it2.next(), null));
            }
            arrayList.addAll(arrayList4);
            if (!arrayList3.isEmpty()) {
                // The spacer appears only between two non-empty groups, so a batch that is
                // entirely off the map starts straight with its title.
                if (!arrayList2.isEmpty()) {
                    arrayList.add(Spacer.INSTANCE);
                }
                arrayList.add(new Title(2131886795, 6, false, false));
                ArrayList arrayList5 = new ArrayList(Be.A_2.m(arrayList3, 10));
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    arrayList5.add(new ExploreSearch((Search) it3.next(), searchViewModel.resolveMapId()));
                }
                arrayList.addAll(arrayList5);
            }
        } else {
            int i = searchViewModel.query.length() == 0 ? 2131886785 : 2131886787;
            arrayList.add(new Title(i, 2, false, true));
        }
        if (searchViewModel.query.length() > 0) {
            // Inserted at index 0 after every other row has been added, so it leads the list. For
            // example, query "ab" with result A on the map and B off it gives SmartSearch, A,
            // Spacer, title, B.
            arrayList.add(0, new SmartSearch(searchViewModel.query, 6, null));
        }
        return arrayList;
    }
}
