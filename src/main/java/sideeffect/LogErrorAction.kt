package sideeffect

import timber.log.Timber

/**
 * Each throwable is passed on to Timber.d and not rethrown.
 */
val LogErrorAction: (ex: Throwable) -> Unit = { ex -> Timber.d(ex) }
