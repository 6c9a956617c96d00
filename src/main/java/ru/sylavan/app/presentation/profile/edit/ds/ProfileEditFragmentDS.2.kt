package ru.sylavan.app.presentation.profile.edit.ds

import android.content.Context
import androidx.annotation.StringRes

/**
 * A null resId gives null instead of a resource lookup, so callers can pass an optional string
 * reference.
 */
internal fun Context.getStringOrNull(@StringRes resId: Int? = null): String? {
    return if (resId == null) null else resources.getString(resId)
}
