package app.rating.ui

/** Where the rate-us prompt stands once the user answered it. */
sealed interface RateUsState

/** Rate our app was tapped: the in-app review follows. */
object RateUsClicked : RateUsState

/** Not now was tapped. */
object NotNowClicked : RateUsState
