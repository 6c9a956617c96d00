/*
 * Supplies a CrashReporter2 on each call by looking it up in the root Koin scope of the
 * application held in AppConfig.provider.
 */
package app.di2

import app.config.AppConfig
import app.logging.CrashReporter2
import reflect.ClassRef
import reflection.ComposeError

class KoinLazyProvider : () -> CrashReporter2 {
    override fun invoke(): CrashReporter2 {
        // error() throws IllegalStateException when no application is stored, so an early call
        // fails instead of returning null.
        val application = AppConfig.provider ?: error("KoinApplication has not been started")
        val classRef: ClassRef = ComposeError.classRefOf(CrashReporter2::class.java)
        return application.koin.rootScope().get(null, null, classRef)
    }
}
