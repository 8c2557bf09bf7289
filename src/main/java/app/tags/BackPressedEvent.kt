package app.tags

/** The system back press on the tags filter screen, which its back callback (EventBackCallback kind 4) hands to the view model. */
object BackPressedEvent

/** A back press closes the tags screen. */
fun TagsEditViewModel.onEvent(event: BackPressedEvent) = sendAction(Finish)
