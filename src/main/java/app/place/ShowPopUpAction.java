/*
 * Immutable MapNameEvent holding one int res, with equality, hashing and text all based on that
 * value.
 */
package app.place;

public final class ShowPopUpAction implements MapNameEvent {
        public final int res;

        public ShowPopUpAction(int i) {
                this.res = i;
        }

        @Override
        public final boolean equals(Object obj) {
                if (this == obj) {
                        return true;
                }
                if (!(obj instanceof ShowPopUpAction)) {
                        return false;
                }
                ShowPopUpAction showPopUpAction = (ShowPopUpAction) obj;
                // Only res is compared. For example, ShowPopUpAction(5) equals another
                // ShowPopUpAction(5), and both hash to Integer.hashCode(5).
                if (this.res != showPopUpAction.res) {
                        return false;
                }
                return true;
        }

        @Override
        public final int hashCode() {
                return Integer.hashCode(this.res);
        }

        @Override
        public final String toString() {
                // res 5 yields "ShowPopUp(res=5)".
                return "ShowPopUp(res=" + this.res + ")";
        }
}
