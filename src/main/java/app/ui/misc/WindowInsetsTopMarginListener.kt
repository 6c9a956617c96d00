/*
 * Sets a view's top margin to the top inset of the system bars and display cutout combined, and
 * reports the insets consumed.
 */
package app.ui.misc

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

class WindowInsetsTopMarginListener :
    androidx.core.view.OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    val insets =
        windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
    // Precondition: the view's layout params must support margins.
    val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.topMargin = insets.top
    view.layoutParams = marginLayoutParams
    return WindowInsetsCompat.CONSUMED
  }
}
