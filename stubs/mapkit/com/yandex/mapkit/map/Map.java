// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.logo.Logo;
import java.util.ArrayList;
import java.util.List;

/** Keeps the camera position it is moved to and the objects added to it; draws nothing. */
public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private static final float MAX_ZOOM = 21f;

    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 0f, 0f, 0f);
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private final Logo logo = new Logo();
    private final List<InputListener> inputListeners = new ArrayList<>();
    private boolean nightModeEnabled;
    private boolean rotateGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;

    public void move(CameraPosition position) {
        cameraPosition = position;
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        // The callback runs at once, before move returns, and the animation is ignored; MapKit
        // calls it only when the camera movement ends.
        if (callback != null) callback.onMoveFinished(true);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The camera centred on the geometry's box, at the current zoom. */
    public CameraPosition cameraPosition(Geometry geometry) {
        BoundingBox box = geometry.getBoundingBox();
        Point center = new Point(
                (box.getSouthWest().getLatitude() + box.getNorthEast().getLatitude()) / 2,
                (box.getSouthWest().getLongitude() + box.getNorthEast().getLongitude()) / 2);
        // This stub keeps the current zoom, whereas MapKit picks a zoom that fits the whole
        // geometry into the view.
        return new CameraPosition(center, cameraPosition.getZoom(), 0f, 0f);
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public Logo getLogo() {
        return logo;
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    public void addInputListener(InputListener listener) {
        inputListeners.add(listener);
    }

    public void removeInputListener(InputListener listener) {
        inputListeners.remove(listener);
    }

    public boolean isNightModeEnabled() {
        return nightModeEnabled;
    }

    public void setNightModeEnabled(boolean enabled) {
        nightModeEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
