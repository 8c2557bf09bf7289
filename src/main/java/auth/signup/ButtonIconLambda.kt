/*
 * Holds two shared callables that draw a sign-in button icon. invoke casts its composer and flag
 * arguments, then passes the drawable resolved through Pd.c_2.E to C5.j_2.f with fixed arguments.
 * The flag test can route the call to composerImpl.P() instead.
 */
package auth.signup

import com.steps.app.steps.R

/** Draws the icon of a sign-in button; [index] 0 and 1 pick the drawable. */
class ButtonIconLambda(
    @JvmField val index: Int,

    ) : Ne.c_2 {
    /**
     * Returns Unit on every path, and scope is never read.
     */
    override fun invoke(
        scope: Any?, composer: Any?, changed: Any?,
    ): Any? {
        val composerImpl = composer as u0.o_2
        // changed must be a Number, or this cast throws.
        val changedFlags = (changed as Number).toInt()
        // Only index 0 takes the Google icon; 1 and every other value take the Facebook branch.
        when (index) {
            0 -> {
                // If changed is 0x10, then 0x10 and 0x51 gives 16, so the icon is drawn only when
                // B() is false. If changed is 0x11, the result is 17, so it is drawn without
                // checking B().
                if (changedFlags and 0x51 != 16 || !composerImpl.B()) {
                    C5.j_2.f(
                        Pd.c_2.E(R.drawable.ic_google, composerImpl),
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        56,
                        124,
                    )
                } else composerImpl.P()
            }

            else -> {
                if (changedFlags and 0x51 != 16 || !composerImpl.B()) {
                    C5.j_2.f(
                        Pd.c_2.E(R.drawable.ic_facebook_white, composerImpl),
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        56,
                        124,
                    )
                } else composerImpl.P()
            }
        }
        return Unit
    }

    /**
     * first uses index 0 and second uses index 1.
     */
    companion object {
        @JvmField
        public val first: ButtonIconLambda = ButtonIconLambda(0)
        @JvmField
        public val second: ButtonIconLambda = ButtonIconLambda(1)
    }
}
