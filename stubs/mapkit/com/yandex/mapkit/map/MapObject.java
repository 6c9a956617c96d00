// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class MapObject {
    private boolean visible = true;
    boolean valid = true;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isValid() {
        return valid;
    }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    public void removeTapListener(MapObjectTapListener listener) {
        tapListeners.remove(listener);
    }
}
