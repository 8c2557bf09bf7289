/*
 * Holds level and points details, and maps their text keys to drawable resources through two
 * companion lookups.
 */
package com.steps.app.steps.v3.domain.model.map

import com.steps.app.steps.R

data class ContributionInfo(
    val levelDetails:List<LevelDetails>,// list of level details
    val pointsDetails:List<PointDetails>
)
{companion object
{
    // Unknown level names fall back to the first-level gradient, the same one BRONZE gets, and
    // matching is exact and case-sensitive.
    fun getLevelIconFromString(levelIconText:String):Int=when(levelIconText)
    {
        "PLATINUM"->R.drawable.gradient_level_4
        "GOLD"->R.drawable.gradient_level_3
        "SILVER"->R.drawable.gradient_level_2
        "BRONZE"->R.drawable.gradient_level_1
        else->R.drawable.gradient_level_1
    }
    
    // Any unlisted category falls back to the clap icon.
    fun getPointsIconFromString(pointsIconString:String):Int=when(pointsIconString)
    {
        "POSTS"->R.drawable.ic_message_square_1
        "STEPS"->R.drawable.ic_map_pin_9
        "CLAPS"->R.drawable.ic_clap
        "RATINGS"->R.drawable.ic_star_6
        "TAGS"->R.drawable.ic_tag_2
        "IMAGES"->R.drawable.ic_image_8
        else->R.drawable.ic_clap
    }
}}
