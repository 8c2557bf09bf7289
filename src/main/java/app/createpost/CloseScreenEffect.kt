package app.createpost

/** Effect that closes the post thread, sent after the deleted main post's result. */
object CloseScreenEffect : PostProfileState()
