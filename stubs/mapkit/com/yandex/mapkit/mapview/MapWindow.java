// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.mapkit.mapview;

import com.yandex.mapkit.map.Map;

public class MapWindow {
    private final Map map = new Map();

    public Map getMap() {
        return map;
    }
}
