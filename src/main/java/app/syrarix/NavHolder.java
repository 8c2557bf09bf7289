package app.syrarix;

/**
 * Holds one SyraRixFragment reference, fixed at construction.
 */
public final class NavHolder {
  public final SyraRixFragment navigator;

  public NavHolder(SyraRixFragment navigator) {
    this.navigator = navigator;
  }
}
