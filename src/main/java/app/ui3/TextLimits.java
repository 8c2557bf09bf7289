/*
 * Base for input limits, holding a line count and a symbol count fixed at construction.
 */
package app.ui3;

public abstract class TextLimits {
    public final int maxLines;
    public final int maxSymbols;

    public TextLimits(int i, int i2) {
        this.maxLines = i;
        this.maxSymbols = i2;
    }
}
