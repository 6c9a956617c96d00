package compat

import android.os.Build

/**
 * True on Android 11 (R) and above.
 */
fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
