// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.runtime.image;

import android.graphics.Bitmap;

public class ImageProvider {
    private final Bitmap bitmap;

    private ImageProvider(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider(bitmap);
    }

    public Bitmap getImage() {
        return bitmap;
    }
}
