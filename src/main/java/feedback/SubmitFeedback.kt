package feedback

/** Action for the sheet's send button: submits the typed feedback. */
object SubmitFeedback : FragmentEntryPoint
