/*
 * Starts the share-to-Instagram screen with its initial state, isShared set to false and an empty
 * share info. Both public fields can be reassigned from outside.
 */
package com.steps.app.steps.v3.ui.scenes.share

import lk.ShareRepository
import mk.StateViewModel
import np.StringResourceProvider
import tn.ShareInfo
import tn.ShareInfoEmpty
import tn.ShareToInstagramState

class ShareToInstagramViewModel(
    private val shareRepository: ShareRepository,
    private val stringResourceProvider: StringResourceProvider
) : StateViewModel<ShareToInstagramState>() {
    var isShared = false
    var shareInfo: ShareInfo = ShareInfoEmpty

    init {
        this.state = ShareToInstagramState(null, true, false, false)
    }
}
