// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.mapkit.geometry;

public class Geometry {
    private final BoundingBox boundingBox;

    private Geometry(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public static Geometry fromBoundingBox(BoundingBox boundingBox) {
        return new Geometry(boundingBox);
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }
}
