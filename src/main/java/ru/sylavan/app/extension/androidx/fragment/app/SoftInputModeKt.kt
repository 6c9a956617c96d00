package ru.sylavan.app.extension.androidx.fragment.app

import android.view.WindowManager
import androidx.fragment.app.Fragment
import ru.sylavan.app.presentation.AppActivity

/**
 * While isAdjustResize is set the window resizes for the keyboard; otherwise it goes back to the
 * app's default mode.
 */
fun Fragment.setSoftInputMode(isAdjustResize: Boolean) {
    activity?.window?.setSoftInputMode(
        if (isAdjustResize) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE else AppActivity.DEFAULT_SOFT_INPUT_MODE
    )
}
