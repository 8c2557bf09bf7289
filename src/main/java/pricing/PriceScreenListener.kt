package pricing

/** Keys of the result that a pricing screen posts under PRICE_SCREEN_KEY. */
object PriceScreenListener {
    // "0" when the payment went through, otherwise the message to show.
    const val SUCCESS_KEY = "SUCCESS_KEY"
}
