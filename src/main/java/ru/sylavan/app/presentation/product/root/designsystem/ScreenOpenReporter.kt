/*
 * Returns a callback that makes the fragment report its screen open manually.
 */
package ru.sylavan.app.presentation.product.root.designsystem

private typealias ScreenOpenReportListener = () -> Unit

@JvmSynthetic
internal fun ScreenOpenReporter(fragment: ProductFragmentDS): ScreenOpenReportListener = { fragment.manuallyTrackScreenOpen() }
