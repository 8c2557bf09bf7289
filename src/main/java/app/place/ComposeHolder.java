/*
 * Holds one shared C0.d_2 built around the ComposeLambda singleton.
 */
package app.place;

public abstract class ComposeHolder {
        public static final C0.d_2 composable = new C0.d_2(ComposeLambda.INSTANCE, false, -358596587);
}
