/*
 * Icon-and-title row whose id is meant to match one of the website, hours, address or phone
 * constants.
 */
package com.steps.app.steps.v3.domain.model.step

data class StepHPAWItem(val id: Int, val icon: Int, var title: String) {
    /**
     * Returns true for any non-empty title, whatever the id.
     */
    fun addressExist(): Boolean {
        return title.isNotEmpty()
    }

    companion object {
        const val WEBSITE_ID = 1
        const val HOURS_ID = 2
        const val ADDRESS_ID = 3
        const val PHONE_ID = 4
    }
}
