/*
 * Holds one NewStepsInsightFragment reference, fixed at construction.
 */
package app.syrarix;

public final class ContextHolder {
  public final NewStepsInsightFragment delegate;

  public ContextHolder(NewStepsInsightFragment delegate) {
    this.delegate = delegate;
  }
}
