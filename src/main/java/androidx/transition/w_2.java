package androidx.transition;

import android.os.Build;
import android.view.ViewGroup;

public final class w_2 {
    public static boolean a = true;

    /**
     * From API 29 the method is called directly; below that it is tried until it first fails.
     */
    public static void a(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            v_2.e(viewGroup, suppress);
        } else if (a) {
            // Older platforms may lack the method; stop trying after the first failure.
            try {
                v_2.e(viewGroup, suppress);
            } catch (NoSuchMethodError unused) {
                a = false;
            }
        }
    }
}
