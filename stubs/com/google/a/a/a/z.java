/*
 * Stand-in for the analytics hit builder: z.b().a() builds a screen-view hit.
 */
package com.google.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class z {
    public static z b() {
        return new z();
    }

    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        return hit;
    }
}
