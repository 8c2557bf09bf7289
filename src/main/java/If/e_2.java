/*
 * Marker interface adding nothing beyond Comparable to the types implementing it.
 */
package If;

public interface e_2 extends Comparable {}
