package app.explore.model;

/**
 * Immutable pair of button flags. Two states are equal exactly when both flags match.
 */
public final class HomeButtonsState {

    public final boolean shouldShowCompass;
    public final boolean isSliderVisible;

    public HomeButtonsState(boolean z, boolean z2) {
        this.shouldShowCompass = z;
        this.isSliderVisible = z2;
    }

    /**
     * Overridden function that decides if two objects are the same.
     *
     * @param obj object to determine if equal
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HomeButtonsState)) return false;
        HomeButtonsState homeButtonsState = (HomeButtonsState) obj;
        if (this.shouldShowCompass != homeButtonsState.shouldShowCompass) return false;
        return this.isSliderVisible == homeButtonsState.isSliderVisible;
    }

    /**
     * Generates and returns an integer hash code according to input class.
     */
    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier pattern. For example, compass true and slider false gives
        // 1231*31 + 1237 = 39398.
        return Boolean.hashCode(this.isSliderVisible)
                + (Boolean.hashCode(this.shouldShowCompass) * 31);
    }

    /**
     * Generates and returns string containing fields.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeButtonsState(shouldShowCompass=");
        sb.append(this.shouldShowCompass);
        sb.append(", isSliderVisible=");
        sb.append(this.isSliderVisible);
        sb.append(")");
        return sb.toString();
    }
}
