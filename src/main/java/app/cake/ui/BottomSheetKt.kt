/*
 * Bottom-sheet composables that stack a clipped, themed surface, an optional icon panel, a title,
 * a subtitle and a bottom spacer into one column. The public entry points take either
 * AnnotatedString, plain String or string resource ids. The resource-id variant resolves ids into
 * strings, and the String variants wrap each text into an AnnotatedString before reaching the
 * shared BottomSheetLayout. Only the String path runs inside DependentContentSheet: that layout
 * measures the sheet first and then passes its size to an overlay, which is drawn only while
 * expanded.
 */
package app.cake.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import app.counter.Divider
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.LocalAppShapes
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme
import app.ui.CakePanel
import app.ui.compose.withTestTag
import ru.sylavan.app.R

/**
 * Wraps content in a Material Surface that fills the width, takes the content's height and carries
 * the sheet shape and background. The expanded flag is accepted but not read here.
 */
@Composable
fun BottomSheetSurface(modifier: Modifier, expanded: Boolean, content: @Composable () -> Unit) {
    val shapes = LocalAppShapes.current
    val colors = AppThemeLocal.current
    // Clip comes before background, so the rectangular background is cut to the sheet's corner
    // shape.
    val baseModifier = modifier
        .clip(shapes.bottomSheet)
        .fillMaxWidth()
        .wrapContentHeight()
    // The bottom padding is applied after the background, so the background colour also fills the
    // padded strip below the content.
    Surface(
        modifier = baseModifier
            .background(colors.primaryLvl1, RectangleShape)
            .padding(bottom = AppPaddings.paddingBottom),
    ) {
        content()
    }
}

/**
 * Builds the header from AnnotatedString title and subtitle and places the caller's content below
 * it. Unlike the String variant, it uses no overlay layout, and its default height is sheetHeight
 * rather than sheetSmall.
 */
@Composable
fun BottomSheetWithContent(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clip(LocalAppShapes.current.bottomSheet)
        .background(AppThemeLocal.current.primaryLvl1, RectangleShape)
        .padding(horizontal = AppPaddings.paddingBottom),
    contentModifier: Modifier = Modifier,
    height: Dp = AppDimens.sheetHeight,
    iconRes: Int? = null,
    iconColorFilter: ColorFilter? = null,
    title: AnnotatedString? = null,
    subtitle: AnnotatedString? = null,
    expanded: Boolean = false,
    content: @Composable () -> Unit,
) {
    BottomSheetSurface(
        modifier = modifier,
        expanded = expanded,
        content = {
            Column {
                // contentModifier goes to the header column, while modifier styles the outer
                // surface.
                BottomSheetWithIcon(
                    height = height,
                    modifier = contentModifier,
                    iconRes = iconRes,
                    iconColorFilter = iconColorFilter,
                    title = title,
                    subtitle = subtitle,
                )
                // Caller content is placed after the header's bottom spacer, so that spacer
                // separates the header from this content.
                content()
            }
        })
}

/**
 * Resolves each non-null resource id with stringResource; a null id gives a null text, and
 * BottomSheetLayout then leaves that line out. Icon tinting is not available through this variant,
 * because the colour filter is always null.
 */
@Composable
fun BottomSheetWithStringResIds(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clip(LocalAppShapes.current.bottomSheet)
        .background(AppThemeLocal.current.primaryLvl1, RectangleShape)
        .padding(horizontal = AppPaddings.paddingBottom),
    contentModifier: Modifier = Modifier,
    height: Dp = AppDimens.sheetSmall,
    iconRes: Int?,
    titleRes: Int?,
    subtitleRes: Int?,
    expanded: Boolean = false,
    content: @Composable () -> Unit,
) = BottomSheetWithStrings(
    modifier = modifier,
    contentModifier = contentModifier,
    height = height,
    iconRes = iconRes,
    iconColorFilter = null,
    title = titleRes?.let { stringResource(it) },
    subtitle = subtitleRes?.let { stringResource(it) },
    expanded = expanded,
    block = content
)

/**
 * The sheet is the main content of a DependentContentSheet, so its measured size reaches the
 * overlay lambda as size.
 */
@Composable
fun BottomSheetWithStrings(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clip(LocalAppShapes.current.bottomSheet)
        .background(AppThemeLocal.current.primaryLvl1, RectangleShape)
        .padding(horizontal = AppPaddings.paddingBottom),
    contentModifier: Modifier = Modifier,
    height: Dp = AppDimens.sheetSmall,
    iconRes: Int? = null,
    iconColorFilter: ColorFilter? = null,
    title: String? = null,
    subtitle: String? = null,
    expanded: Boolean = false,
    block: @Composable () -> Unit,
) = DependentContentSheet(content = {
    BottomSheetSurface(
        modifier = modifier,
        expanded = expanded,
        content = {
            Column {
                BottomSheetWithStringTexts(
                    height = height,
                    modifier = contentModifier,
                    iconRes = iconRes,
                    iconColorFilter = iconColorFilter,
                    title = title,
                    subtitle = subtitle,
                )
                block()
            }
        })
}, dependentContent = { size ->
    if (expanded) Box(
        modifier = Modifier
            .height(size.height)
            .alpha(0.8f)
            .clip(LocalAppShapes.current.bottomSheet)
            .background(AppThemeLocal.current.primaryLvl1, RectangleShape),
        contentAlignment = Alignment.CenterEnd
    ) {
        // Shown only when expanded, over a translucent box that has the sheet's measured height
        // and is aligned to its centre-end. When not expanded, the lambda emits nothing, so no
        // overlay is measured or placed.
        Divider(modifier = Modifier.size(AppDimens.gapLarge), color = AppThemeLocal.current.regularOrange)
    }
})

/**
 * Each part is emitted only when present. The icon panel needs non-null content, and each text
 * must be neither null nor blank. The trailing spacer of height is always added. Example: a null
 * title with subtitle "x" skips both the medium and small spacers, giving just the subtitle and
 * then the spacer.
 */
@Composable
fun BottomSheetLayout(
    height: Dp,
    modifier: Modifier,
    content: (@Composable () -> Unit)?,
    title: AnnotatedString?,
    subtitle: AnnotatedString?,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Content
        content?.let { block ->
            Spacer(Modifier.height(AppPaddings.paddingSmall))
            // The panel keeps a fixed sheetPanel size, whatever the icon content measures.
            CakePanel(
                size = AppDimens.sheetPanel
            ) {
                block()
            }
        }

        // Title
        if (!title.isNullOrBlank()) {
            // This medium gap is emitted only together with the title, so a sheet without a title
            // starts directly with the icon panel or subtitle.
            Spacer(Modifier.height(AppPaddings.paddingMedium))
            Text(
                text = title,
                style = LocalAppTheme.current.titleH2,
                modifier = Modifier
                    .padding(vertical = AppDimens.gap)
                    .withTestTag("bottomSheetTitle")
            )
        }

        // Подзаголовок
        if (!title.isNullOrBlank() && !subtitle.isNullOrBlank()) {
            // The small gap between the two texts appears only when both are non-blank.
            Spacer(Modifier.height(AppPaddings.paddingSmall))
        }
        if (!subtitle.isNullOrBlank()) {
            Text(
                text = subtitle,
                style = LocalAppTheme.current.bodyB2,
                modifier = Modifier
                    .withTestTag("bottomSheetSubtitle")
            )
        }

        // Пространство внизу
        Spacer(Modifier.height(height))
    }
}

/**
 * Always shows the fixed cake title and description resources. The caller's content, if any, goes
 * into the icon panel above them.
 */
@Composable
fun CakeBottomSheet(
    height: Dp,
    modifier: Modifier,
    content: (@Composable () -> Unit)?,
) {
    // The resource text is wrapped as an AnnotatedString without styling spans, to match
    // BottomSheetLayout's parameter type.
    val cakeTitle = AnnotatedString(stringResource(R.string.cake_title))
    val cakeSubtitle = AnnotatedString(stringResource(R.string.cake_description))

    BottomSheetLayout(
        height = height,
        modifier = Modifier,
        content = content,
        title = cakeTitle,
        subtitle = cakeSubtitle,
    )
}

@Composable
fun BottomSheetWithIcon(
    height: Dp,
    modifier: Modifier,
    iconRes: Int?,
    iconColorFilter: ColorFilter?,
    title: AnnotatedString?,
    subtitle: AnnotatedString?,
) {
    // A null iconRes yields null content, which makes the layout omit the icon panel entirely; the
    // colour filter alone never produces a panel.
    val cakeContent: (@Composable () -> Unit)? = iconRes?.let {
        {
            IconContent(
                icon = iconRes,
                colorFilter = iconColorFilter
            )
        }
    }

    // Texts are passed through unchanged, so blank AnnotatedStrings are dropped by the layout's
    // blank checks.
    BottomSheetLayout(
        height = height,
        modifier = modifier,
        content = cakeContent,
        title = title,
        subtitle = subtitle,
    )
}

@Composable
fun BottomSheetWithStringTexts(
    height: Dp,
    modifier: Modifier,
    iconRes: Int?,
    iconColorFilter: ColorFilter?,
    title: String?,
    subtitle: String?,
) {
    // Same rule as the AnnotatedString variant: without iconRes there is no panel, whatever the
    // colour filter.
    val cakeContent: (@Composable () -> Unit)? = iconRes?.let {
        {
            IconContent(
                icon = iconRes,
                colorFilter = iconColorFilter
            )
        }
    }

    // A null String stays null instead of becoming an empty AnnotatedString.
    BottomSheetLayout(
        height = height,
        modifier = modifier,
        content = cakeContent,
        title = title?.let { AnnotatedString(it) },
        subtitle = subtitle?.let { AnnotatedString(it) },
    )
}

@Composable
fun DependentContentSheet(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    dependentContent: @Composable (DpSize) -> Unit,
) {
    // The main content is measured first; its size is handed to the dependent content drawn on top of it
    SubcomposeLayout(modifier = modifier) { constraints ->
        val mainPlaceables = subcompose(0, content).map { it.measure(constraints) }
        // The width is the widest main child, and 0 when content emits nothing.
        val width = mainPlaceables.maxOfOrNull { it.width } ?: 0
        val height = mainPlaceables.maxOfOrNull { it.height } ?: 0
        // Pixels are converted to Dp with the layout's density. Example: 360×200 px at density 2
        // gives DpSize(180.dp, 100.dp).
        val mainSize = DpSize(width.toDp(), height.toDp())
        // Slot id 1 keeps this composition separate from the main content's slot 0. It is measured
        // with the incoming constraints, not capped to mainSize.
        val dependentPlaceables = subcompose(1) { dependentContent(mainSize) }
            .map { it.measure(constraints) }
        // The reported size comes from the main content only, so the overlay does not change the
        // sheet's footprint.
        layout(width, height) {
            mainPlaceables.forEach { it.placeRelative(0, 0) }
            // Placed after the main children at the same origin, so the overlay draws on top of
            // the sheet.
            dependentPlaceables.forEach { it.placeRelative(0, 0) }
        }
    }
}
