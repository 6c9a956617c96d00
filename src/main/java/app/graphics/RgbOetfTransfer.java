/*
 * Applies the opto-electronic transfer function of an RGB color space to one value. A non-RGB
 * ColorSpace makes transfer throw ClassCastException.
 */
package app.graphics;

import android.graphics.ColorSpace;

import colorspace.ColorSpaceTransfer;

public final class RgbOetfTransfer implements ColorSpaceTransfer {
    public final ColorSpace colorSpace;

    public RgbOetfTransfer(ColorSpace colorSpace) {
        this.colorSpace = colorSpace;
    }

    @Override
    public final double transfer(double d) {
        return ((ColorSpace.Rgb) this.colorSpace).getOetf().applyAsDouble(d);
    }
}
