package testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Mixpanel's crash handler ends the process on an exception that no thread catches, which takes Surefire's fork
 * down with it and hides the exception. Installed before any test starts the app, this handler is the one Mixpanel
 * hands such an exception on to: it prints it.
 */
class UncaughtListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread:"); e.printStackTrace() }
    }
}
