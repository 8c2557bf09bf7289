/*
 * Marker interface in app.map2 with no members of its own.
 */
package app.map2;

public interface MarkerSource {
}
