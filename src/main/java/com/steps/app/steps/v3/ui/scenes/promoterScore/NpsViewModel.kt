/*
 * Holds a score prompt's state: the score, starting at NoScore, a submitted flag starting false,
 * and one-shot error events.
 */
package com.steps.app.steps.v3.ui.scenes.promoterScore

import androidx.lifecycle.MutableLiveData
import app.sheet2.BaseViewModel
import events.NpsEvents
import eventsimpl.PromptEvents
import livedata.EventLiveData
import nps.NoScore
import repository.UserRepository

class NpsViewModel(
    events: PromptEvents,
    private val userRepository: UserRepository,
) : BaseViewModel() {
    /**
     * Stored under the NpsEvents type.
     */
    private val events: NpsEvents = events
    val scoreLiveData = MutableLiveData(NoScore)
    val submittedLiveData = MutableLiveData(false)
    val errorLiveData = EventLiveData<NpsError?>()

}
