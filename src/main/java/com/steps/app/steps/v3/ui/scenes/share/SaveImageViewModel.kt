/*
 * Starts the save-image screen with SaveImageState(false) and an empty share info. saveState is
 * lateinit, so it must be assigned before it is read.
 */
package com.steps.app.steps.v3.ui.scenes.share

import lk.ShareRepository
import mk.StateViewModel
import oq.StateLiveData
import tn.SaveImageState
import tn.ShareInfo
import tn.ShareInfoEmpty

class SaveImageViewModel(private val shareRepository: ShareRepository) : StateViewModel<SaveImageState>() {
    lateinit var saveState: StateLiveData<SaveImageState, Unit>
    private var shareInfo: ShareInfo = ShareInfoEmpty

    init {
        this.state = SaveImageState(false)
    }
}
