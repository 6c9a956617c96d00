/*
 * Returns a callback that starts sharing through the fragment's view model.
 */
package ru.sylavan.app.presentation.product.root.designsystem

private typealias ShareListener = () -> Unit

@JvmSynthetic
internal fun ShareAction(fragment: ProductFragmentDS): ShareListener = {
    fragment.viewModel.share()
}
