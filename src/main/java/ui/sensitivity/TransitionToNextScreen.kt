package ui.sensitivity

/** The questionnaire's continue tap, sent to [AskSensitivityViewModel]. */
object TransitionToNextScreen
