/*
 * Pairs a product id with its billing product type.
 */
package app.billing

data class InputPaymentParamsType(
    val productId: String,
    val productType: String,
)
