// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.mapkit.logo;

public class Padding {
    private final int horizontalPadding;
    private final int verticalPadding;

    public Padding(int horizontalPadding, int verticalPadding) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }
}
