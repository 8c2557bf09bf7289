/*
 * Holds one place-detail row, typed by one of four id constants, with a mutable title.
 */
package com.steps.app.steps.v3.ui.model.step

data class StepHpawItem(
    val id: Int,
    val icon: Int,
    var title: String
) {
    companion object {
        const val WEBSITE_ID = 1
        const val HOURS_ID = 2
        const val ADDRESS_ID = 3
        const val PHONE_ID = 4
    }

    /**
     * True whenever title has any characters, whatever the id.
     */
    fun addressExist() = title.isNotEmpty()

}
