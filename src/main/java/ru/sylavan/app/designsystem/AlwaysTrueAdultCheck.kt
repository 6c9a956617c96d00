/*
 * Ignores both arguments, never runs the given callback, and always returns true.
 */
package ru.sylavan.app.designsystem

import ru.sylavan.app.domain.model.IsAdultSpecified

val AlwaysTrueAdultCheck: (IsAdultSpecified, () -> Unit) -> Boolean =
    { _: IsAdultSpecified, _: () -> Unit -> true }
