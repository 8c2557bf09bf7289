/*
 * Marker annotation with default CLASS retention, so reflection cannot see it.
 */
package util.lazy;

public @interface ExperimentalMarker
{
}
