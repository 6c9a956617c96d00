// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.mapkit.geometry;

import java.util.List;

public class LinearRing {
    private final List<Point> points;

    public LinearRing(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}
