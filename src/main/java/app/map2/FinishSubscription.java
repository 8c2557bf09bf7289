/*
 * Success case of SubscriptionResult. Every FinishSubscription equals every other, so hashCode is
 * the constant Boolean.hashCode(true), and toString is fixed.
 */
package app.map2;

public final class FinishSubscription extends SubscriptionResult {

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof FinishSubscription;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "FinishSubscription(isSuccess=true)";
    }
}
