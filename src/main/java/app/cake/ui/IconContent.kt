package app.cake.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

/**
 * Icon of a bottom sheet header, drawn through the sheet's colour filter when one is given.
 * Its callers are BottomSheetWithIcon and BottomSheetWithStringTexts.
 */
@Composable
fun IconContent(icon: Int, colorFilter: ColorFilter?) {
    Image(
        painter = painterResource(id = icon),
        contentDescription = null,
        colorFilter = colorFilter,
    )
}
