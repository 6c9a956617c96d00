/*
 * Lays out a light-themed, vertically scrolling catalogue of design-system widgets: four
 * SimpleButton variants, a switch, a counter, four input fields and five QuantityPicker
 * configurations, with LoadingSpinner calls at the top and bottom. Demo state lives in local
 * Compose state inside the Column: the button and switch flags are saveable, while the counter
 * value is only remembered. Most callbacks either flip their own flag or do nothing, so the screen
 * shows how each widget renders rather than connecting it to data. The only way out is onBackClick
 * from the back icon.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.counter.ButtonType
import app.counter.render as DSCounterControls
import app.ui.input.InputField as DSInputField
import app.ui.input.InputFieldState
import app.counter.SimpleButton
import ui.toggle.ToggleSwitch as SimpleSwitch
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ProductPreview
import ru.sylavan.app.presentation.search.model.SearchProductPreview
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState
import ru.sylavan.app.presentation.widget.quantitypicker.designsystem.QuantityPicker
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.LoadingSpinner

/**
 * Takes only the back callback; every other input is built inline, so changing a demo means
 * editing the literal arguments below.
 */
@Composable
fun DSButtonsScreen(onBackClick: () -> Unit) {
    AppTheme(darkTheme = false) {
        Column(
            modifier = Modifier
                .padding(AppPaddings.screenPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // Called before any state is declared, so it is the first child of the column and sits
            // above the back button.
            LoadingSpinner()
            // Each toggle is held with rememberSaveable, so it survives configuration changes such
            // as rotation. Every button starts enabled and its click flips its own flag.
            var enabled by rememberSaveable { mutableStateOf(true) }
            var enabled1 by rememberSaveable { mutableStateOf(true) }
            var enabled2 by rememberSaveable { mutableStateOf(true) }
            var enabled3 by rememberSaveable { mutableStateOf(true) }
            // Unlike the four button flags, the switch starts unchecked, so the first tap turns it
            // on.
            var switchChecked by rememberSaveable { mutableStateOf(false) }

            Spacer(modifier = Modifier.height(AppPaddings.screenPadding))
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
            // Each button's enabled parameter and its onClick share one flag, so a click on
            // Primary sets enabled to false and the next composition passes enabled = false. The
            // three buttons below repeat this with their own flags, so toggling one never affects
            // another.
            SimpleButton(
                text = "Primary",
                type = ButtonType.Primary,
                enabled = enabled,
                onClick = { enabled = !enabled }
            )
            Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
            SimpleButton(
                text = "Secondary",
                type = ButtonType.Secondary,
                enabled = enabled1,
                onClick = { enabled1 = !enabled1 }
            )
            Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
            SimpleButton(
                text = "SecondaryGrey",
                type = ButtonType.SecondaryGrey,
                enabled = enabled2,
                onClick = { enabled2 = !enabled2 }
            )
            Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
            SimpleButton(
                text = "Text",
                type = ButtonType.BtnText,
                enabled = enabled3,
                onClick = { enabled3 = !enabled3 }
            )
            Spacer(modifier = Modifier.height(AppPaddings.sectionSpacing))

            // The switch is given no state of its own here: checked comes from switchChecked and
            // onClick inverts it, so the shown value changes only through this lambda.
            SimpleSwitch(
                checked = switchChecked,
                onClick = { switchChecked = !switchChecked }
            )

            Spacer(modifier = Modifier.height(AppPaddings.sectionSpacing))
            Text("Пикер с ограничением от 0 до 6")
            Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
            // With step fixed at 1, the by-step callbacks move the value by the same amount as the
            // single ones. Starting from 1, onIncrement then onIncrementByStep gives 3, shown as
            // "3 кг".
            val step = 1
            // Plain remember rather than rememberSaveable, so unlike the toggles above this value
            // returns to 1 after a configuration change.
            var quantity by remember { mutableStateOf(1) }
            DSCounterControls(
                text = "$quantity кг",
                onIncrement = { quantity++ },
                onDecrement = { quantity-- },
                onIncrementByStep = { quantity += step },
                onDecrementByStep = { quantity -= step }
            )

            Spacer(modifier = Modifier.height(AppPaddings.sectionSpacing))
            // The input fields only demonstrate visual states and each onClick is empty. The
            // Placeholder variant receives placeholder text, while the others receive text.
            DSInputField(
                state = InputFieldState.Placeholder,
                placeholder = "Placeholder",
                onClick = {}
            )

            Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
            DSInputField(
                state = InputFieldState.Filled,
                text = "Filled",
                onClick = {}
            )

            Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
            DSInputField(
                state = InputFieldState.Error,
                text = "Error",
                onClick = {}
            )

            Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
            // Same Filled state as the field above, plus iconRes set to the R.drawable.ic_mir
            // drawable, to show the field with an icon resource next to its text.
            DSInputField(
                state = InputFieldState.Filled,
                text = "Mir・4332",
                iconRes = R.drawable.ic_mir,
                onClick = {}
            )

            Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
            // All five pickers get the same ProductPreview values and differ only in pickerState,
            // so any difference on screen comes from that state. The handlers are empty lambdas
            // and isAdultSpecified always returns true, so interacting with a picker changes
            // nothing held by this screen. The previews are built inline, so a new
            // SearchProductPreview is created on every recomposition of this Column.
            QuantityPicker(
                searchProduct = SearchProductPreview(ProductPreview(
                    id = "123",
                    image = "",
                    name = "asd",
                    recipeRequired = "asd",
                    fixPrice = 100,
                    price = 100,
                    categoryId = "1234",
                    maxAllowToSale = 1.0,
                    quantity = 999.0,
                    multiplicity = 5.0,
                    badgeList = emptyList(),
                    shopId = "234fdg",
                    weightGoods = 1.0),
                    pickerState = PickerState.ADD_TO_CART_BUTTON),
                isSticker = true,
                isAdultSpecified = { true },
                quantityChangeHandler = {},
                variantChange = {},
                previewChangeHandler = {},
            )

            Spacer(modifier = Modifier.height(AppPaddings.screenPadding))
            // From here on, each picker copies the block above and changes only pickerState, in
            // the order ADD_TO_CART_ICON, QUANTITY_IN_CART_ICON, ONLY_PICKER and LOADER. A change
            // to the shared product fields has to be made in all five copies.
            QuantityPicker(
                searchProduct = SearchProductPreview(ProductPreview(
                    id = "123",
                    image = "",
                    name = "asd",
                    recipeRequired = "asd",
                    fixPrice = 100,
                    price = 100,
                    categoryId = "1234",
                    maxAllowToSale = 1.0,
                    quantity = 999.0,
                    multiplicity = 5.0,
                    badgeList = emptyList(),
                    shopId = "234fdg",
                    weightGoods = 1.0),
                    pickerState = PickerState.ADD_TO_CART_ICON),
                isSticker = true,
                isAdultSpecified = { true },
                quantityChangeHandler = {},
                variantChange = {},
                previewChangeHandler = {},
            )

            Spacer(modifier = Modifier.height(AppPaddings.screenPadding))
            QuantityPicker(
                searchProduct = SearchProductPreview(ProductPreview(
                    id = "123",
                    image = "",
                    name = "asd",
                    recipeRequired = "asd",
                    fixPrice = 100,
                    price = 100,
                    categoryId = "1234",
                    maxAllowToSale = 1.0,
                    quantity = 999.0,
                    multiplicity = 5.0,
                    badgeList = emptyList(),
                    shopId = "234fdg",
                    weightGoods = 1.0),
                    pickerState = PickerState.QUANTITY_IN_CART_ICON),
                isSticker = true,
                isAdultSpecified = { true },
                quantityChangeHandler = {},
                variantChange = {},
                previewChangeHandler = {},
            )

            Spacer(modifier = Modifier.height(AppPaddings.screenPadding))
            QuantityPicker(
                searchProduct = SearchProductPreview(ProductPreview(
                    id = "123",
                    image = "",
                    name = "asd",
                    recipeRequired = "asd",
                    fixPrice = 100,
                    price = 100,
                    categoryId = "1234",
                    maxAllowToSale = 1.0,
                    quantity = 999.0,
                    multiplicity = 5.0,
                    badgeList = emptyList(),
                    shopId = "234fdg",
                    weightGoods = 1.0),
                    pickerState = PickerState.ONLY_PICKER),
                isSticker = true,
                isAdultSpecified = { true },
                quantityChangeHandler = {},
                variantChange = {},
                previewChangeHandler = {},
            )

            Spacer(modifier = Modifier.height(AppPaddings.screenPadding))
            QuantityPicker(
                searchProduct = SearchProductPreview(ProductPreview(
                    id = "123",
                    image = "",
                    name = "asd",
                    recipeRequired = "asd",
                    fixPrice = 100,
                    price = 100,
                    categoryId = "1234",
                    maxAllowToSale = 1.0,
                    quantity = 999.0,
                    multiplicity = 5.0,
                    badgeList = emptyList(),
                    shopId = "234fdg",
                    weightGoods = 1.0),
                    pickerState = PickerState.LOADER),
                isSticker = true,
                isAdultSpecified = { true },
                quantityChangeHandler = {},
                variantChange = {},
                previewChangeHandler = {},
            )

            // A second LoadingSpinner closes the column, so a spinner appears both above the back
            // button and after the last picker, where it is reached only by scrolling.
            LoadingSpinner()
        }
    }
}
