/*
 * Extends LinearLayoutManager so that an IndexOutOfBoundsException thrown while laying out
 * children is logged with its stack trace instead of propagating; G0 is overridden to return
 * false.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile.stepList.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jt.Log

class FixIndexOutOfBoundExceptionLinearLayoutManager : LinearLayoutManager {
  @Suppress("UNUSED")
  constructor() : super(0)

  override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
    try {
      super.onLayoutChildren(recycler, state)
    } catch (e: IndexOutOfBoundsException) {
      // Only IndexOutOfBoundsException is caught here; any other exception from the layout pass
      // still propagates.
      Log.logger.log("Caught IndexOutOfBoundException in the RecyclerView: \n " + e.stackTraceToString())
    }
  }

  override fun G0(): Boolean {
    return false
  }
}
