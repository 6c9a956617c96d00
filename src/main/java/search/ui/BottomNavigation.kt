/*
 * Builds a full-width bottom navigation column: first a divider-height child coloured
 * primaryUltraLightGrey, then a bar that composes one BottomNavigationItem per entry in items. The
 * selected entry lives in remembered state seeded from defaultSelectedItem. Each item's click
 * handler writes the clicked entry into that state before forwarding it to the caller, so the
 * highlight follows the last click. Each item picks its icon resource and label colour from its
 * selected flag. Its icon is placed by a custom measure policy and a content lambda that share the
 * same remembered layout objects.
 */
package search.ui

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppThemeLocal
import app.theme.AppTypography
import app.theme.LocalAppTheme
import app.ui.compose.FontSizeRange
import app.ui.compose.renderText
import d2.a3_2
import m1.b2_2
import u3.o1_2

/**
 * The remember that holds the selection has no key, so defaultSelectedItem only sets the starting
 * value, and later changes to that argument do not move the highlight.
 */
@Composable
fun BottomNavigation(
    items: List<NavigationItem>,
    selectedColor: Long,
    unselectedColor: Long,
    backgroundColor: Long,
    defaultSelectedItem: NavigationItem,
    onItemClick: (NavigationItem) -> Unit
) {
    val modifier = Modifier.fillMaxWidth().wrapContentHeight()
    Column(
        modifier = modifier,
        verticalArrangement = m1.b_2.c,
        horizontalAlignment = u2.b_2.a_2.n
    ) {
        m1.e2_2.a(
            a_2.b(
                Modifier.height(AppDimens.dividerHeight).fillMaxWidth(),
                AppThemeLocal.AppColorsKey.current.primaryUltraLightGrey,
                b3.e2_2.a
            )
        )

        // The selection state is remembered inside content. isFocused compares navId, so two
        // entries with the same navId would both show as selected at once.
        a3_2.a(
            modifier = Modifier.fillMaxWidth().height(AppDimens.navigationBarHeight),
            containerColor = AppThemeLocal.AppColorsKey.current.primaryLvl1,
            contentColor = 0L,
            tonalElevation = 0f,
            windowInsets = null,
            content = {
                val selectedItemState = remember { mutableStateOf(defaultSelectedItem) }
                
                items.forEach { item ->
                    val isFocused = selectedItemState.value.navId == item.navId
                    // Keyed on the state object and onItemClick, so a handler is only rebuilt when
                    // the caller passes a new callback. The state is written before the callback
                    // runs.
                    val onItemClickHandler = remember(selectedItemState, onItemClick) {
                        ItemSelectHandler(onItemClick, selectedItemState)
                    }

                    BottomNavigationItem(
                        item = item,
                        selected = isFocused,
                        selectedColor = selectedColor,
                        unselectedColor = unselectedColor,
                        backgroundColor = backgroundColor,
                        onItemClick = onItemClickHandler
                    )
                }
            }
        )
    }
}

/**
 * The selected flag chooses both the icon and the colour; for example, selected = true gives
 * selectedIconRes and selectedColor. The onClick lambda captures item, so the handler receives
 * this entry back.
 */
@Composable
fun b2_2.BottomNavigationItem(
    item: NavigationItem,
    selected: Boolean,
    selectedColor: Long,
    unselectedColor: Long,
    backgroundColor: Long,
    onItemClick: (NavigationItem) -> Unit
) {
    val iconRes = if (selected) item.selectedIconRes else item.unselectedIconRes
    val color = if (selected) selectedColor else unselectedColor
    val onClick = { onItemClick(item) }

    // The label renders the text of titleRes in the chosen colour, sized between labelMinFontSize
    // and labelMaxFontSize. alwaysShowLabel is false.
    a3_2.b(
        selected = selected,
        onClick = onClick,
        modifier = null,
        enabled = true,
        label = {
            val title = ag.h_2.f(item.titleRes)
            renderText(
                title,
                FontSizeRange(AppTypography.labelMinFontSize, AppTypography.labelMaxFontSize, r4.q_2.b(0.1), null),
                null,
                color,
                h4.k0_2.g,
                LocalAppTheme.fontFamily,
                0L,
                AppTypography.labelLineHeight,
                0,
                false,
                1,
                null
            )
        },
        alwaysShowLabel = false,
        colors = null,
        icon = {
            // Constraint layout state, measure policy and content for the icon
            val density = o1_2.f_4.current
            val measurer = remember { x4.x_2(density) }
            val itemState = remember { x4.l_2() }
            val activeIndicatorVisible = remember { mutableStateOf(false) }
            val layoutState = remember { x4.o_2(itemState) }
            val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
            val measurePolicy = remember(measurer, 257) {
                // The policy is remembered against measurer and the constant 257. It must receive
                // the same contentTracker, layoutState and activeIndicatorVisible instances that
                // contentBuilder and ItemContentLambda use, or the measure and content steps would
                // work on different state.
                SearchMeasurePolicy(
                    contentTracker,
                    measurer,
                    layoutState,
                    257,
                    activeIndicatorVisible
                )
            }

            val contentBuilder = remember { ToggleStateAction(activeIndicatorVisible, layoutState) }

            val contentSizeReporter = remember(measurer) { BindingLambda(measurer) }
            val modifierForLayout = Modifier
                .fillMaxWidth().height(AppDimens.iconSize)
                .let {
                    // contentSizeReporter is keyed on measurer, so it is rebuilt together with the
                    // measurer instance that the policy uses.
                    a4.o_2.a(it, false, contentSizeReporter)
                }

            r3.f0_2.a(
                modifier = modifierForLayout,
                content = ItemContentLambda(
                    contentTracker,
                    itemState,
                    contentBuilder,
                    iconRes,
                    item,
                    backgroundColor
                ),
                measurePolicy = measurePolicy
            )

            Unit
        }
    )
}
