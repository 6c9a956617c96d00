/*
 * Runs a click action at once when no age check is set or the check returns true; when it returns
 * false, only the check's own copy of the action can run it.
 */
package ru.sylavan.app.presentation.adapter.agerestriction

import ru.sylavan.app.domain.model.IsAdultSpecified

fun ((IsAdultSpecified, () -> Unit) -> Boolean)?.invokeBlockWithCheck(
    isAdultHolder: IsAdultSpecified,
    clickListener: () -> Unit
) {
    if (this?.invoke(isAdultHolder, { clickListener() }) != false) {
        clickListener()
    }
}
