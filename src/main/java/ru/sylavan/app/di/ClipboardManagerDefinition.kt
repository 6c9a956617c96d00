/*
 * Looks up the platform clipboard service through the Android context Koin was started with.
 */
package ru.sylavan.app.di

import org.koin.android.ext.koin.androidContext
import android.content.ClipboardManager
import android.content.Context

class ClipboardManagerDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ClipboardManager> {

    companion object {
        @JvmField
        val instance = ClipboardManagerDefinition()
    }

    /**
     * androidContext throws if no Android context was registered at startup, and the cast assumes
     * getSystemService returned a non-null ClipboardManager.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = scope.androidContext()
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
