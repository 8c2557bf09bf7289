package app.crash

import android.support.v4.media.session.b_2
import app.alloc.Allocator
import app.category.EditCategoryViewModel
import app.crashlog.CrashHooks
import app.report.ReportType

class CrashHandler(
    val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler
{
    companion object {
        @JvmField
        val reporter = Allocator(14)
        @JvmStatic
        var instance: CrashHandler? = null
    }

    // previousHandler always gets the exception after this runs, reported or not.
    override fun uncaughtException(t: Thread, e: Throwable) {
        fun isAppException(t: Throwable): Boolean {
            return t.stackTrace.any { b_2.t(it) }
        }

        var previousCaughtException: Throwable? = null
        var caughtException : Throwable? = e

        // walk the cause chain, stopping on a self-referencing cause
        while (caughtException != null && caughtException !== previousCaughtException) {
            if (!isAppException(caughtException)) {
                previousCaughtException = caughtException
                caughtException = caughtException.cause
                continue
            }
            // Report only when a frame of the exception or one of its causes passes the app check
            CrashHooks.onCrash(e)
            // Sends the top-level exception rather than the matching cause, and the break keeps it
            // to one report.
            EditCategoryViewModel.createReport(e, ReportType.CrashReport).send()
            break
        }
        // Keeps the prior crash handling in the chain; when it is null, nothing further runs here.
        previousHandler?.uncaughtException(t,e)

    }
}
