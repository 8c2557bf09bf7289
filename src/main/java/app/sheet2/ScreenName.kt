package app.sheet2

/** The screen name that error reports give for the annotated screen class. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ScreenName(val name: String)
