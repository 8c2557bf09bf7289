package app.map2

/** A premium map's main button when its purchase is paid (CheckPremiumAction); no file says what the screen shows for it. */
object ShowNoPremium : SubscriptionResult()
