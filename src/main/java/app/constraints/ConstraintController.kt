/*
 * Base for constraint checks tied to one state tracker; subclasses choose which work specs apply
 * and test each tracked value.
 */
package app.constraints

import x4.BalloonPopupWindow
import z4.AdminMenuItem

abstract class ConstraintController<T>(val tracker: BalloonPopupWindow<T>) {

    abstract val schedulingLimit: Int

    abstract fun isConstrained(workSpec: AdminMenuItem): Boolean

    abstract fun isConstraintMet(value: T): Boolean
}
