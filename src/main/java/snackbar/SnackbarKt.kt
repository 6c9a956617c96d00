package snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.appColors
import theme.appShapes
import theme.appTypography
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import snackbar.SnackbarType
import snackbar.SnackbarVisualsWithNavigation

/**
 * Draws one snackbar row with a kind-specific icon, the message, and a button only when onAction
 * is given. Tapping anywhere on the row runs onAction if present and otherwise onDismiss, so a
 * snackbar with an action never closes through a plain tap.
 */
@Composable
fun Snackbar(
    kind: SnackbarType,
    text: String,
    modifier: Modifier,
    onDismiss: () -> Unit,
    onAction: (() -> Unit)?
) {
    // The background is drawn at 90% opacity, so whatever lies behind the snackbar shows through
    // slightly.
    val (backgroundColor, contentColor) =
        appColors().snackbarBackground.copy(alpha = 0.9f) to appColors().snackbarContent
    // The first element of the pair is used as a vector resource id and the second as the icon
    // tint.
    val (iconRes, iconTint) = kind.iconAndTint()

    Row(
        modifier = Modifier
            .withTestTag("snackbar")
            .background(color = backgroundColor, shape = appShapes().snackbar)
            .clickable(onClick = {
                if (onAction != null) onAction() else onDismiss()
            })
            .padding(AppPaddings.inner),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(AppDimens.iconSize)
                .withTestTag("snackbar_left_icon"),
            tint = iconTint
        )

        Spacer(
            modifier = Modifier.width(
                AppPaddings.inner
            )
        )

        // weight(1f) gives the text all width left after the icon, spacers and optional button, so
        // long messages wrap instead of pushing the button out of the row.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .withTestTag("snackbar_text"),
            color = contentColor,
            style = appTypography().snackbarText
        )

        if (onAction != null) {
            Spacer(
                modifier = Modifier.width(
                    AppPaddings.inner
                )
            )
            // Sets the Material minimum touch-target size to the icon size for the button only, so
            // its enforced footprint matches the icon.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides AppDimens.iconSize) {
                TextButton(onClick = onAction) {
                    Text("")
                }
            }
        }
    }
}

/**
 * Turns a SnackbarData held by a SnackbarHostState into a Snackbar. It picks the kind from the
 * action label, makes an optional navigation link the tap action, and wraps the result in a
 * swipe-to-dismiss box. Every dismissal goes through snackbarHostState.currentSnackbarData.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SnackbarDataItem(
    data: SnackbarData,
    snackbarHostState: SnackbarHostState,
    isDismissable: Boolean,
    onNavigate: (String) -> Unit
) {
    // The action label carries the name of the snackbar kind
    val kind = when (data.visuals.actionLabel) {
        // Any other label, including null, falls back to Notification. For example, "Error" gives
        // Error and "Retry" gives Notification.
        SnackbarType.Ok.name -> SnackbarType.Ok
        SnackbarType.Error.name -> SnackbarType.Error
        else -> SnackbarType.Notification
    }

    // Only SnackbarVisualsWithNavigation can carry a link. For other visuals this is null, and the
    // snackbar gets no action.
    val linkOrUrl = (data.visuals as? SnackbarVisualsWithNavigation)?.linkOrUrl
    val onLinkClick = linkOrUrl?.let { link ->
        remember(onNavigate, link, snackbarHostState) {
            {
                // The snackbar is dismissed before navigating, so it is not left showing over the
                // destination.
                snackbarHostState.currentSnackbarData?.dismiss()
                onNavigate(link)
            }
        }
    }

    // A swipe to either end dismisses the current snackbar. Returning true accepts every value, so
    // the box state always follows the gesture.
    val confirmValueChange = remember(snackbarHostState) {
        { value: SwipeToDismissBoxValue ->
            if (value != SwipeToDismissBoxValue.Settled) {
                snackbarHostState.currentSnackbarData?.dismiss()
            }
            true
        }
    }

    val state = rememberSwipeToDismissBoxState(confirmValueChange = confirmValueChange)

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When isDismissable is false, a weighted spacer takes the free vertical space above the
        // snackbar and pushes it downward.
        if (!isDismissable) VerticalSpacer(
            modifier = Modifier.weight(1f),
            height = AppDimens.spacerHeight
        )

        // backgroundContent is empty, so nothing is revealed behind the snackbar while it is being
        // swiped.
        SwipeToDismissBox(
            state = state,
            backgroundContent = {},
            modifier = Modifier.padding(AppPaddings.outer)
        ) {
            // onDismiss only takes effect when onLinkClick is null, because the row's click
            // handler prefers onAction.
            Snackbar(
                kind = kind,
                text = data.visuals.message,
                modifier = Modifier,
                onDismiss = { snackbarHostState.currentSnackbarData?.dismiss() },
                onAction = onLinkClick
            )
        }
    }
}
