/*
 * Pads a bottom-sheet window around the system bars and the keyboard. The decor view always takes
 * the top system-bar inset, and the bottom inset goes either to the decor view as the keyboard
 * height or to the root view as extra padding. Status-bar icons get the light-bar appearance only
 * when the app theme is not dark, and the insets are returned consumed.
 */
package app.dialog

import android.graphics.Rect
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.extension.android.view.updatePadding
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment

private class BottomSheetInsetsListener(
    private val window: Window,
    private val fragment: BaseBottomSheetFragment,
    private val rootView: View,
    private val bottomPadding: Int
) : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(
        fragmentView: View,
        insets: WindowInsetsCompat,
        initialState: Rect
    ) = insets.run {
        val statusBarsInsets = getInsets(WindowInsetsCompat.Type.systemBars())
        val imeBottomInset = getInsets(WindowInsetsCompat.Type.ime()).bottom
        val topInset = statusBarsInsets.top

        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = !AppDelegate.isDarkThemeEnabled(fragment.requireContext())
        }

        window.decorView.apply {
            // keyboard is shown: the decor view takes the keyboard inset
            if (imeBottomInset > 0) {
                updatePadding(top = topInset, bottom = imeBottomInset)
                this@BottomSheetInsetsListener.rootView.updatePadding(bottom = bottomPadding)
            } else {
                // With no keyboard, the bottom system-bar inset moves to the root view: a
                // bottomPadding of 16 plus an inset of 48 gives 64.
                updatePadding(top = topInset, bottom = 0)
                this@BottomSheetInsetsListener.rootView.updatePadding(bottom = bottomPadding + statusBarsInsets.bottom)
            }
        }

        WindowInsetsCompat.CONSUMED
    }
}
