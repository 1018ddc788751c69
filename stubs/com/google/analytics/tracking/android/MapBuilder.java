/*
 * Stand-in for the analytics hit builder: MapBuilder.createAppView().build() builds a screen-view
 * hit.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    public static MapBuilder createAppView() {
        return new MapBuilder();
    }

    public Map<String, String> build() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        return hit;
    }
}
