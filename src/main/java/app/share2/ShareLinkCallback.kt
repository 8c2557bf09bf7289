/*
 * Works as a one-argument function that is handed a generated link. Every index value, including
 * the else branch, takes the same two steps, so the index never changes the outcome.
 */
package app.share2

// Stores the generated link on the share info and hands on the message text followed by the link.
class ShareLinkCallback(
    private val shareInfo: ShareInfo,
    private val result: (String) -> Unit,
    private val index: Int,
) : (String) -> Unit {

    /**
     * The url is written before result runs, so the receiver already sees the updated ShareInfo.
     * For example, messageBody "Join me" and link "x" give "Join me x", joined by one space.
     */
    override fun invoke(link: String) {
        when (index) {
            0 -> {
                shareInfo.url = link
                result("${shareInfo.messageBody} $link")
            }
            1 -> {
                shareInfo.url = link
                result("${shareInfo.messageBody} $link")
            }
            2 -> {
                shareInfo.url = link
                result("${shareInfo.messageBody} $link")
            }
            3 -> {
                shareInfo.url = link
                result("${shareInfo.messageBody} $link")
            }
            4 -> {
                shareInfo.url = link
                result("${shareInfo.messageBody} $link")
            }

            else -> {
                shareInfo.url = link
                result("${shareInfo.messageBody} $link")
            }
        }
    }
}
