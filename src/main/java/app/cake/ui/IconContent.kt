package app.cake.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * Icon of a bottom sheet header; clickable only when a click handler is given. Written from its
 * callers (BottomSheetWithIcon, BottomSheetWithStringTexts).
 */
@Composable
fun IconContent(icon: Int, onIconClick: (() -> Unit)?) {
    Image(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = if (onIconClick != null) Modifier.clickable(onClick = onIconClick) else Modifier,
    )
}
