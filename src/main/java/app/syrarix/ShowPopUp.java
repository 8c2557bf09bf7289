/*
 * Stateless InsightAction. Every ShowPopUp equals every other, and hashCode and toString are
 * constant, so separate instances are interchangeable.
 */
package app.syrarix;

public final class ShowPopUp extends InsightAction {

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ShowPopUp)) {
      return false;
    } else {
      return true;
    }
  }

  // 2131886867 is the resource id shown in the pop-up
  @Override
  public final int hashCode() {
    return Integer.hashCode(2131886867);
  }

  @Override
  public final String toString() {
    return "ShowPopUp(res=2131886867)";
  }
}
