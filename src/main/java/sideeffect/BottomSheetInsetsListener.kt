/*
 * Adjusts window insets for a bottom sheet as a function object that takes a view, insets and a
 * rect. On each call it sets the status bar icon appearance from the app theme. It then splits the
 * bottom inset between the window's decor view and rootView, depending on whether the keyboard is
 * showing.
 */
package sideeffect

import android.graphics.Rect
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.extension.android.view.updatePadding

class BottomSheetInsetsListener(
    private val window: Window,
    private val fragment: BaseBottomSheetFragmentDS,
    private val rootView: View,
    private val bottomPadding: Int
) : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {

    override fun invoke(view: View, insets: WindowInsetsCompat, rect: Rect): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val statusBarInset = systemBars.top
        if (!AppDelegate.isDarkThemeEnabled(fragment.requireContext())) {
            // Appearance flag is set only outside the dark theme
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).isAppearanceLightStatusBars = true
        } else {
            // In the dark theme the flag is cleared, so status bar icons are drawn light.
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).isAppearanceLightStatusBars = false
        }
        // With the keyboard up, the decor view takes the IME height and rootView keeps only
        // bottomPadding. Otherwise rootView also absorbs the navigation bar, e.g. 16 + 48 = 64.
        if (ime > 0) {
            window.decorView.updatePadding(top = statusBarInset, bottom = ime)
            rootView.updatePadding(bottom = bottomPadding)
        } else {
            window.decorView.updatePadding(top = statusBarInset, bottom = 0)
            rootView.updatePadding(bottom = bottomPadding + systemBars.bottom)
        }
        // The insets are reported as fully consumed.
        return WindowInsetsCompat.CONSUMED
    }

}
