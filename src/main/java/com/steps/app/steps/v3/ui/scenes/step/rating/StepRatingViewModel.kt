/*
 * A list view model for step ratings whose list gets one StepRatingItem at construction. Its three
 * constructor arguments are not kept as properties.
 */
package com.steps.app.steps.v3.ui.scenes.step.rating

import events.AnalyticsEvents
import events.PreviousScreen
import events.ShowEvents

import base.BaseListViewModel

import items.StepRatingItem

class StepRatingViewModel(
    screenShowEvents: ShowEvents,
    previousScreen: PreviousScreen,
    screenEvents: AnalyticsEvents
) : BaseListViewModel() {

    init {
        ArrayList<Any>()
        addItem(StepRatingItem())
    }

}
