/*
 * Creates a map from the title through the repository. On success it logs a map_created event to
 * AppsFlyer with the id and name, and sends MapCreated; on failure it sends CreateMapError. Either
 * outcome then hides the loading.
 */
package app.ui.base

import app.analytics2.ContextProvider
import app.repository.MapRepositoryImpl
import util.mapError
import com.appsflyer.AppsFlyerLib
import com.steps.app.steps.v3.domain.model.ResultWrapper

suspend fun CreateMapViewModel.createMapRequest(title: String) {
    when (val result = (mapRepository as MapRepositoryImpl).createMap(title)) {
        is ResultWrapper.Success -> result.value?.let {
            val id = it.id
            val name = it.name ?: ""
            val appsFlyer = appsFlyerEvents as ContextProvider
            val params = HashMap<String, Any>()
            params["map_id"] = id
            params["map_name"] = name
            val instance = AppsFlyerLib.getInstance()
            instance.logEvent(appsFlyer.context, "map_created", params)
            sendAction(MapCreated(it))
        }
        is ResultWrapper.GenericError -> sendAction(CreateMapError(errorManager.mapError(result.error)))
    }

    updateState {
        copy(showLoading = false)
    }
}
