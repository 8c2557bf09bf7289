/*
 * Stateless value type: every instance equals every other, and all share one hash and the fixed
 * message id shown by toString.
 */
package app.tags;

public final class ShowDiscardChangesDialog extends AnalyticsHolder2 {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowDiscardChangesDialog)) {
            return false;
        }
        ((ShowDiscardChangesDialog) obj).getClass();
        // No fields are compared, so any two ShowDiscardChangesDialog instances are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, which keeps it consistent with equals treating all instances as
        // the same.
        return Integer.hashCode(2131886344);
    }

    @Override
    public final String toString() {
        return "ShowDiscardChangesDialog(message=2131886344)";
    }
}
