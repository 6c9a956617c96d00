package sideeffect

import d00.a_2

/**
 * Each throwable is passed on to a_2.a.d and not rethrown.
 */
val LogErrorAction: (ex: Throwable) -> Unit = { ex -> a_2.a.d(ex) }
