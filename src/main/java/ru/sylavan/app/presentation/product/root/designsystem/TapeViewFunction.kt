/*
 * Suspending wrapper that reports a tape position as viewed through the view model.
 */
package ru.sylavan.app.presentation.product.root.designsystem

class TapeViewFunction(
    private val viewModel: ProductViewModelDS
) {
    suspend operator fun invoke(tapePosition: Int) = viewModel.trackTapeView(tapePosition)
}
