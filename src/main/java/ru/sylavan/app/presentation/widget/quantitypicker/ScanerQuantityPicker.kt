/*
 * Binds the quantity picker to ProductEntityPickerModel so it can be declared directly in layouts.
 */
package ru.sylavan.app.presentation.widget.quantitypicker

import android.content.Context
import android.util.AttributeSet
import ru.sylavan.app.presentation.scanner.model.ProductEntityPickerModel

class ScanerQuantityPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : QuantityPicker<ProductEntityPickerModel>(context, attrs, defStyleAttr)
