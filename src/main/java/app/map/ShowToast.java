/*
 * Immutable event carrying an int messageId. Equality and hash use only that id, and toString
 * builds its text from the ShowToast(msg= prefix, the id and a closing parenthesis through
 * CommonUtils.appendIntAndString.
 */
package app.map;

import app.util3.CommonUtils;

public final class ShowToast extends ImageBitmapJob {
    public final int messageId;

    public ShowToast(int i) {
        this.messageId = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowToast)) {
            return false;
        }
        ShowToast showToast = (ShowToast) other;
        return this.messageId == showToast.messageId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageId);
    }

    @Override
    public final String toString() {
        return CommonUtils.appendIntAndString(new StringBuilder("ShowToast(msg="), this.messageId, ")");
    }
}
