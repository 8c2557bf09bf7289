/*
 * Immutable pair of flags, whether location is allowed and whether a result is delivered, with
 * value equality over both.
 */
package app.location2;

import app.strings.StringFormatter;

public final class FinishAction {
    public final boolean allowLocation;
    public final boolean withResult;

    public FinishAction(boolean allowLocation, boolean withResult) {
        this.allowLocation = allowLocation;
        this.withResult = withResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishAction)) {
            return false;
        }
        FinishAction finishAction = (FinishAction) obj;
        return this.allowLocation == finishAction.allowLocation && this.withResult == finishAction.withResult;
    }

    @Override
    public final int hashCode() {
        // allowLocation is weighted by 31, so swapped flags hash differently. With Boolean hashes
        // 1231 for true and 1237 for false, (true, false) gives 1231*31+1237 = 39398 and (false,
        // true) gives 1237*31+1231 = 39578.
        return Boolean.hashCode(this.withResult) + (Boolean.hashCode(this.allowLocation) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Finish(allowLocation=");
        sb.append(this.allowLocation);
        sb.append(", withResult=");
        return StringFormatter.appendBooleanAndString(sb, this.withResult, ")");
    }
}
