package app.mapedit;

/* Composable lambdas, each registered under its own group key. */
public abstract class TransitionSpecs {
    public static final C0.d_2 enterSpec;
    public static final C0.d_2 exitSpec;

    static {
        TransitionSpecLambda enterLambda = TransitionSpecLambda.enter;
        // Changing either integer key moves that lambda to a different group.
        enterSpec = new C0.d_2(enterLambda, false, 1240598159);
        TransitionSpecLambda exitLambda = TransitionSpecLambda.exit;
        exitSpec = new C0.d_2(exitLambda, false, 939440572);
    }
}
