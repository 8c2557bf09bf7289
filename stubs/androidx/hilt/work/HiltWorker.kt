// Stand-in for androidx.hilt:hilt-work's HiltWorker annotation (not served). It only marks a
// worker class; the app builds its workers by hand in app.di2.WorkerFactory.
package androidx.hilt.work

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class HiltWorker
