package app.rating.ui

/** What the user did in a rating dialog: closed it, said not now, or chose to rate. */
sealed interface RatingAction

data object RatingClose : RatingAction

data object RatingDismiss : RatingAction

data object RatingConfirm : RatingAction
