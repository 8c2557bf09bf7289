/*
 * Holds one static d_2 built from ContentLambda.INSTANCE when the class is initialized.
 */
package app.tags;

import C0.d_2;

public abstract class ContentLambdaHolder {
    public static final d_2 contentLambda;

    static {
        ContentLambda instance = ContentLambda.INSTANCE;
        contentLambda = new d_2(instance, false, -526204685);
    }
}
