/*
 * Each instance gets a random UUID by default, so separate back events differ as data-class
 * values.
 */
package forgotpassword

import java.util.UUID

data class OnNavigateBack(val uuid: UUID = UUID.randomUUID()) : ForgotPasswordEvent
