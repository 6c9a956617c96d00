/*
 * Clears the view model's error value before running the given block.
 */
package ru.sylavan.app.presentation.product.root.designsystem

suspend fun ProductViewModelDS.quantityPickerStartJob(
    block: suspend () -> Unit
) {
    this.error.postValue(null)
    block()
}
