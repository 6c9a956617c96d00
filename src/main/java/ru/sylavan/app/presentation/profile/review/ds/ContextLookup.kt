/*
 * Exposes the context's isDeepLinkSupported check as a no-argument Boolean function that
 * re-evaluates the check on every call.
 */
package ru.sylavan.app.presentation.profile.review.ds

import android.content.Context
import app.deeplink.isDeepLinkSupported

class ContextLookup(private val context: Context) : () -> Boolean {
    override fun invoke(): Boolean {
        return context.isDeepLinkSupported()
    }
}
