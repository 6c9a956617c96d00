// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
    private PointF anchor;

    public IconStyle setAnchor(PointF anchor) {
        this.anchor = anchor;
        return this;
    }

    public PointF getAnchor() {
        return anchor;
    }
}
