// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;
import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {
    private final List<MapObject> objects = new ArrayList<>();

    private <T extends MapObject> T add(T object) {
        objects.add(object);
        return object;
    }

    public PlacemarkMapObject addPlacemark() {
        return add(new PlacemarkMapObject(new Point(0.0, 0.0)));
    }

    /**
     * The image, style and view arguments here and below go unused in this stub, while MapKit
     * draws the placemark with them.
     */
    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        return add(new PlacemarkMapObject(point));
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        return add(new PlacemarkMapObject(point));
    }

    public PlacemarkMapObject addPlacemark(Point point, ViewProvider view) {
        return add(new PlacemarkMapObject(point));
    }

    public PolygonMapObject addPolygon(Polygon polygon) {
        return add(new PolygonMapObject(polygon));
    }

    public MapObjectCollection addCollection() {
        return add(new MapObjectCollection());
    }

    public void remove(MapObject object) {
        if (objects.remove(object)) object.valid = false;
    }

    public void clear() {
        for (MapObject object : objects) object.valid = false;
        objects.clear();
    }
}
