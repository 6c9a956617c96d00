/*
 * Lays out the adult restriction actions in order: informer text, a medium spacer, the pickup
 * button, another medium spacer, then the cancel button. Both buttons only forward their clicks to
 * the caller's handlers, so the caller decides what accept and decline do.
 */
package app.welvanex.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.counter.ButtonType
import app.counter.LabeledButton
import app.infobanner.TitledInfo
import app.theme.AppPaddings
import ru.sylavan.app.R

/**
 * Content of the adult restriction sheet: informer text, then the pickup
 * button (primary) and the cancel button (secondary).
 */
@Composable
fun AdultRestrictionDialogActions(
    acceptHandler: () -> Unit,
    declineHandler: () -> Unit,
) {
    TitledInfo(title = stringResource(R.string.adult_delivery_informer))
    Spacer(modifier = Modifier.height(AppPaddings.medium))
    // Each button carries its own tag string. Renaming a tag affects whatever looks the button up
    // by that tag.
    LabeledButton(
        labelRes = R.string.choose_pickup,
        btnType = ButtonType.Primary,
        tag = "AdultRestriction_Ok",
        onClick = acceptHandler
    )
    Spacer(modifier = Modifier.height(AppPaddings.medium))
    LabeledButton(
        labelRes = R.string.btn_cancel,
        btnType = ButtonType.Secondary,
        tag = "AdultRestriction_Abort",
        onClick = declineHandler
    )
}
