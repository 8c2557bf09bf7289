/*
 * Builds one shared C0.d_2 around ErrorTextComposable.INSTANCE when the class loads.
 */
package feedback;

public abstract class ErrorTextComposables {
    public static final C0.d_2 errorTextLambda;

    static {
        errorTextLambda = new C0.d_2(ErrorTextComposable.INSTANCE, false, -1607949647);
    }
}
