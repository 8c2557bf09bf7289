package app.syrarix

/** The new-steps insight's listener for its step cards, handed to the list weakly; the fragment holds it. */
class StepClickListener(val fragment: NewStepsInsightFragment)
