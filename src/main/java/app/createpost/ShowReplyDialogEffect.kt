/*
 * Effect type holding ReplyOptions, sent through the PostProfileState action channel.
 */
package app.createpost

data class ShowReplyDialogEffect(
        val params: ReplyOptions
): PostProfileState() {
        override fun toString() = "ShowReplyDialog(params=$params)"
}
