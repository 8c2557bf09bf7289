/*
 * Wraps the full source load in a scope that waits for its child coroutines.
 */
package app.map3

import kotlinx.coroutines.coroutineScope

suspend fun loadSourcesAction(
    fragment: BaseMapFragment<*>
){

    coroutineScope {

        loadAllSourcesTask(fragment)

    }

}
