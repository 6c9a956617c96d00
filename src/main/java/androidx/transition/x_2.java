/*
 * Holds a view helper chosen once by API level and a float Property that reads and writes a view's
 * translation alpha through it. The static initializer picks f0_2 on API 29 and up and e0_2 below
 * that. Each property access and each bounds call then goes through whichever helper was stored in
 * a.
 */
package androidx.transition;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.b1_2;
import androidx.core.view.p1_2;

import java.util.WeakHashMap;

public final class x_2 {
    public static e0_2 a;
    public static final Property<View, Float> b;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            a = new f0_2();
        } else {
            a = new e0_2();
        }
        // get returns a.e(view). set unboxes the Float before calling a.g, so a null Float throws
        // NullPointerException.
        b = new Property<View, Float>(Float.class, "translationAlpha") {
            @Override
            public final Float get(View view) {
                return x_2.a.e(view);
            }

            @Override
            public final void set(View view, Float f) {
                float floatValue = f;
                x_2.a.g(floatValue, view);
            }
        };
        // Maps the clipBounds property directly onto View.getClipBounds and View.setClipBounds.
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public final Rect get(View view) {
                WeakHashMap<View, p1_2> animatorMap = b1_2.a;
                return view.getClipBounds();
            }

            @Override
            public final void set(View view, Rect rect) {
                WeakHashMap<View, p1_2> animatorMap = b1_2.a;
                view.setClipBounds(rect);
            }
        };
    }

    /**
     * Passes the four edge coordinates, in this order, to the version-selected helper's f method.
     */
    public static void a(View view, int left, int top, int right, int bottom) {
        a.f(view, left, top, right, bottom);
    }
}
