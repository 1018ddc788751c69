/*
 * Holds a named point as a latitude and longitude: the constructor stores the three values, and
 * since no setter is shown, the getters return them unchanged.
 */
package com.belletia.ava;

/**
 * A border checkpoint that LocationChecker measures the distance to.
 */
public class Checkpoint {
    private String name;
    private double latitude;
    private double longitude;

    public Checkpoint(String aName, double aLatitude, double aLongitude) {
        name = aName;
        latitude = aLatitude;
        longitude = aLongitude;
    }

    public String getName() {
        return name;
    }
    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }
}
