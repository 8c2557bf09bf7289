package app.place

import app.map.TagsAndRatingParams

/**
 * Screen event that opens tag selection with these parameters; MapTagsCoroutine sends it.
 */
data class ShowSelectTags(val params: TagsAndRatingParams) : PlaceProfileEvent
