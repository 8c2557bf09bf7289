/*
 * Observes the repository's map for passedRouteId, skips consecutive equal emissions, passes the
 * flow through ViewModelFlow and g0_2.l, then hands the result to a ViewModelCollector.
 */
package app.map

import Cb.ViewModelCollector
import Wc.ViewModelFlow
import af.g0_2
import kotlinx.coroutines.flow.distinctUntilChanged
import app.repository.MapRepositoryImpl

class CollectRouteAction(val vm: S, val passedRouteId: String) {
    suspend operator fun invoke() {
        val mapFlow = (vm.mapRepository as MapRepositoryImpl).observeMap(passedRouteId).distinctUntilChanged()
        val routeFlow = g0_2.l(ViewModelFlow(mapFlow, vm, 4))
        routeFlow.a(ViewModelCollector(vm, 13))
    }
}
