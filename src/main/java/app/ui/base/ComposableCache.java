/*
 * Builds, at class load, one shared d_2 around StyledTextContent.INSTANCE.
 */
package app.ui.base;

import C0.d_2;

public abstract class ComposableCache {
    public static final d_2 composableLambda;

    static {
        StyledTextContent content = StyledTextContent.INSTANCE;
        composableLambda = new d_2(content, false, 1921071095);
    }
}
