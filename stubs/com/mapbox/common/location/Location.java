/*
 * One immutable position: all six values are fixed in the constructor, and altitude, bearing and
 * accuracy may be null.
 */
package com.mapbox.common.location;

/**
 * Stand-in for the Mapbox SDK's com.mapbox.common.location.Location (not served): one device
 * position with its optional altitude, bearing and accuracy.
 */
public final class Location {
    private final double latitude;
    private final double longitude;
    private final long timestamp;
    private final Double altitude;
    private final Double bearing;
    private final Double horizontalAccuracy;

    public Location(double latitude, double longitude, long timestamp, Double altitude, Double bearing, Double horizontalAccuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
        this.altitude = altitude;
        this.bearing = bearing;
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public long getTimestamp() { return timestamp; }

    public Double getAltitude() { return altitude; }

    public Double getBearing() { return bearing; }

    public Double getHorizontalAccuracy() { return horizontalAccuracy; }
}
