/*
 * A navigation event with no data, sent by either action of the adult restriction sheet.
 */
package ru.sylavan.app.presentation.welvanex.bottomsheet

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object AdultRestrictionNavigation : CommonNavigation
