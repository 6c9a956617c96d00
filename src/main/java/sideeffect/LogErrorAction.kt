package sideeffect

import timber.log.Timber as a_2

/**
 * Each throwable is passed on to a_2.a.d and not rethrown.
 */
val LogErrorAction: (ex: Throwable) -> Unit = { ex -> a_2.a.d(ex) }
