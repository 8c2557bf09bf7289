// Stand-in for androidx.hilt:hilt-work's worker annotation (not served here). The app builds its
// workers through its own worker factory map; the annotation only marks them.
package androidx.hilt.work

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class HiltWorker
