/*
 * A map event carrying the privacy model to save.
 */
package app.community

import app.steps.parcelable.EditMapPrivacyModel

data class SaveEvent(val data: EditMapPrivacyModel) : MapEvent() {

    override fun toString(): String = "Save(data=$data)"
}
