/*
 * Opens a non-blank string as a link, or reports that it is blank.
 */
package ru.sylavan.app.extension

import androidx.fragment.app.FragmentActivity
import ru.sylavan.app.extension.android.app.openCustomTabIntent

fun String.openSocialItem(activity: FragmentActivity, onEmptySocialBlock: () -> Unit) {
    // An empty or whitespace-only string goes to onEmptySocialBlock instead of opening a tab.
    takeIf { isNotBlank() }?.let {
        activity.openCustomTabIntent(it)
    } ?: run {
        onEmptySocialBlock.invoke()
    }
}
