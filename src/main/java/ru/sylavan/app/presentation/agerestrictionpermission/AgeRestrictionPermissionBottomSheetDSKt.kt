/*
 * Gates actions on adult-only items behind the confirmation sheet. The receiver pair supplies the
 * host fragment and the screen name for analytics.
 */
@file:JvmName("AgeRestrictionPermissionBottomSheetDSKt")

package ru.sylavan.app.presentation.agerestrictionpermission

import androidx.fragment.app.Fragment
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.domain.model.IsAdultSpecified

/**
 * Returns true when the caller may act at once; otherwise it defers block to the sheet's Yes and
 * returns false. Example: isAdult true with no permission returns false and shows the sheet, while
 * isAdult null or false returns true. No dismisses the sheet.
 */
fun Pair<Fragment, String>.proceedWithAgeRestrictionCheck(
    item: IsAdultSpecified,
    block: () -> Unit
): Boolean {
    return if (item.isAdult == true && !AdultPermissionProvider.permission) {
        AgeRestrictionPermissionBottomSheetDS.show(
            fm = first.childFragmentManager,
            screenName = second,
            onBSClosed = {},
            submitEvent = { block() },
            cancelEvent = { it.dismiss() }
        )
        false
    } else {
        true
    }
}

// Always lets the caller proceed without asking for age confirmation
fun Pair<Fragment, String>.proceedWithAgeRestrictionCheckStub(
    item: IsAdultSpecified,
    block: () -> Unit
): Boolean {
    return true
}
