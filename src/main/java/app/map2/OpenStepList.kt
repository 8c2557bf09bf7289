/*
 * SubscriptionResult case that wraps a single StepListParam value.
 */
package app.map2

data class OpenStepList(val param: StepListParam) : SubscriptionResult()
