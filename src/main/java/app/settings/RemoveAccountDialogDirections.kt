package app.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.steps.app.steps.R

/** The remove-account sheet's navigation action, under the name the sheet calls it by. */
object RemoveAccountDialogDirections {
    fun removeAccountHolidays(): NavDirections = ActionOnlyNavDirections(R.id.removeAccountHolidays)
}
