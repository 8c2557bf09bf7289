/*
 * Immutable value holding three int resource ids (title, description and button label), with
 * equality and hashing over all three fields.
 */
package app.location2;

import app.util3.CommonUtils;
import hashing.HashUtils;

public final class DialogState {
    public final int buttonLabelRes;
    public final int descriptionRes;
    public final int titleRes;

    public DialogState(int titleRes, int descriptionRes, int buttonLabelRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.buttonLabelRes = buttonLabelRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogState)) {
            return false;
        }
        DialogState dialogState = (DialogState) obj;
        // Two states are equal only when all three ids match, so a change to any one id counts as
        // a new state.
        return this.titleRes == dialogState.titleRes && this.descriptionRes == dialogState.descriptionRes && this.buttonLabelRes == dialogState.buttonLabelRes;
    }

    @Override
    public final int hashCode() {
        // The title's hash times 31 is combined with the description through HashUtils.combine,
        // and the button label's hash is added. It uses the same three fields as equals, so equal
        // states always hash alike.
        return Integer.hashCode(this.buttonLabelRes) + HashUtils.combine(this.descriptionRes, Integer.hashCode(this.titleRes) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("State(titleRes=");
        sb.append(this.titleRes);
        sb.append(", descriptionRes=");
        sb.append(this.descriptionRes);
        sb.append(", buttonLabelRes=");
        return CommonUtils.appendIntAndString(sb, this.buttonLabelRes, ")");
    }
}
