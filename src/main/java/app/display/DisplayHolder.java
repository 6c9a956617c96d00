/*
 * Lists the non-default displays known to a DisplayManager that is assigned from outside, as
 * DisplayEntry pairs of id and name.
 */
package app.display;

import android.hardware.display.DisplayManager;
import android.view.Display;

import java.util.ArrayList;

public final class DisplayHolder {
    public DisplayManager displayManager;

    public final ArrayList getDisplayInfos() {
        // The list is empty when no manager is set or only the default display exists.
        ArrayList list = new ArrayList(1);
        DisplayManager manager = displayManager;
        if (manager != null) {
            for (Display display : manager.getDisplays()) {
                int displayId = display.getDisplayId();
                // Skips the default display and invalid ids.
                if (!(displayId == 0 || displayId == -1)) {
                    list.add(new screen.DisplayEntry(Integer.valueOf(displayId), display.getName()));
                }
            }
        }
        return list;
    }
}
