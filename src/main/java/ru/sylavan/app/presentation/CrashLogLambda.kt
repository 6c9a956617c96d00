/*
 * Passes any throwable to CrashReporter.logException; nothing is rethrown or handled here.
 */
package ru.sylavan.app.presentation

import ru.sylavan.app.util.CrashReporter

internal fun crashLog(throwable: Throwable) {
  CrashReporter.logException(throwable)
}
