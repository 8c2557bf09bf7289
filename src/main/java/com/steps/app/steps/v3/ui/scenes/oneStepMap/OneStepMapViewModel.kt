/*
 * Holds observable state for one step shown on a map: LiveData for the current map, step and
 * loading event, and one-shot EventLiveData streams for map, step, route and error statuses.
 * Repositories, the application and a work scheduler come in through the constructor.
 */
package com.steps.app.steps.v3.ui.scenes.oneStepMap

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.sheet2.BaseViewModel
import com.steps.app.steps.v3.domain.model.map.StMap
import com.steps.app.steps.v3.domain.model.step.Step
import livedata.EventLiveData
import mapui.MapNavigator
import reactive.DisposableHandle
import repository.StepRepository
import repository.UserRepository
import work.WorkManagerScheduler

class OneStepMapViewModel(
    private val stepRepository: StepRepository,
    private val userRepository: UserRepository,
    private val context: Application,
    private val workManager: WorkManagerScheduler
) : BaseViewModel() {
    val mapLiveData = MutableLiveData<StMap>()
    val stepLiveData = MutableLiveData<Step>()
    val mapState = EventLiveData<MapStatus>()
    val stepState = EventLiveData<StepStatus>()
    val routeState = EventLiveData<DirectionStatus>()
    val errorState = EventLiveData<ErrorQueue>()
    val loadingLiveData = MutableLiveData<LoadingEvent>()

    /**
     * Both lateinit handles throw if they are read before being assigned.
     */
    private lateinit var disposable: DisposableHandle

    private lateinit var mapNavigator: MapNavigator

}
