/*
 * Action subtype of MapUpdatesViewModel that carries the one MapUpdateModel it concerns;
 * MapUpdatesFragment.handleAction has no branch for it.
 */
package app.map.viewmodel

import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

data class CloseMapUpdate(val mapUpdateModel: MapUpdateModel) : MapUpdatesViewModel.Action()
