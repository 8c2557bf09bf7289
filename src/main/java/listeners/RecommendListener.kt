package listeners

/** Told when the heart or the caption of the users who liked a place is tapped. */
fun interface RecommendListener {
    fun onRecommendClick()
}
