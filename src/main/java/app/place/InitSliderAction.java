/*
 * Immutable MapNameEvent carrying one int state, compared by value. Two instances are equal
 * exactly when their states match, and hashCode agrees through Integer.hashCode. toString passes
 * the "InitSlider(state=" prefix, the state and ")" to CommonUtils.appendIntAndString.
 */
package app.place;

import app.util3.CommonUtils;

public final class InitSliderAction implements MapNameEvent {
        public final int state;

        public InitSliderAction(int i) {
                this.state = i;
        }

        @Override
        public final boolean equals(Object obj) {
                if (this == obj) {
                        return true;
                }
                if (!(obj instanceof InitSliderAction)) {
                        return false;
                }
                InitSliderAction localSystemFailure = (InitSliderAction) obj;
                // The state alone decides equality, so new InitSliderAction(2) equals any other
                // InitSliderAction(2).
                if (this.state != localSystemFailure.state) {
                        return false;
                }
                return true;
        }

        @Override
        public final int hashCode() {
                return Integer.hashCode(this.state);
        }

        @Override
        public final String toString() {
                return CommonUtils.appendIntAndString(new StringBuilder("InitSlider(state="), this.state, ")");
        }
}
