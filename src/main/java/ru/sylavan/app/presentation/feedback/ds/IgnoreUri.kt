/*
 * Uri listener that accepts a uri and does nothing with it.
 */
package ru.sylavan.app.presentation.feedback.ds

import android.net.Uri

internal object IgnoreUri : (Uri) -> Unit {
    override fun invoke(uri: Uri) = Unit
}
