/*
 * Screen event asking for tag selection with the given TagsAndRatingParams.
 */
package app.map2

import app.map.TagsAndRatingParams

data class ShowSelectTags(val params: TagsAndRatingParams) : ScreenEvent()
