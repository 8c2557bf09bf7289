package app.map.viewmodel

import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

/**
 * Action subtype carrying one MapUpdateModel; MapUpdatesFragment.handleAction has no branch for
 * it.
 */
data class Negative(val mapUpdateModel: MapUpdateModel) : MapUpdatesViewModel.Action()
