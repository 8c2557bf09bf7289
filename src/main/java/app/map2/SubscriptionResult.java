/*
 * Abstract base for subscription results; FinishSubscription is the success case.
 */
package app.map2;

public abstract class SubscriptionResult {

}
