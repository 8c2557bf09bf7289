package listeners

/** Told when one of the avatars of the users who liked a place is tapped. */
fun interface FollowersClickListener {
    fun onFollowersClick()
}
