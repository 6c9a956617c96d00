package ru.sylavan.app.presentation.widget.quantitypicker

/**
 * What a product's quantity control shows: the add-to-cart icon or button, the quantity already in
 * the cart as an icon, the open picker, or a loader while the cart changes.
 */
enum class PickerState {
    ADD_TO_CART_ICON,
    ADD_TO_CART_BUTTON,
    QUANTITY_IN_CART_ICON,
    ONLY_PICKER,
    LOADER,
}
