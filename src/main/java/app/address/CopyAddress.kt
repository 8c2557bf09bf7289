/*
 * Data subtype of AdminMenuItem carrying one text string.
 */
package app.address

data class CopyAddress(val text: String) : AdminMenuItem()
