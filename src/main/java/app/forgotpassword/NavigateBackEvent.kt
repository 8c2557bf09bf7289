/*
 * Back-navigation event whose default random UUID makes each instance unequal to the others.
 */
package app.forgotpassword

import java.util.UUID

data class NavigateBackEvent(val uuid: UUID = UUID.randomUUID()): UiEvent {
    override fun toString() = "OnNavigateBack(uuid=$uuid)"
}
