// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.mapkit.logo;

public class Logo {
    public void setAlignment(Alignment alignment) {
    }

    public void setPadding(Padding padding) {
    }
}
