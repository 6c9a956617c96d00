/*
 * Like ScreenOpenReporter, returns a callback that manually reports the fragment's screen open.
 */
package ru.sylavan.app.presentation.product.root.designsystem

private typealias ScreenOpenListener = () -> Unit

@JvmSynthetic
internal fun ScreenOpenTracker(fragment: ProductFragmentDS): ScreenOpenListener = { fragment.manuallyTrackScreenOpen() }
