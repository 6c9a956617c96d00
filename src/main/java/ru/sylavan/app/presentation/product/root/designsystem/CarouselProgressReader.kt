/*
 * Adapts the view model's getCarouselProgress into a suspend function that takes a carousel index.
 */
package ru.sylavan.app.presentation.product.root.designsystem

@Suppress("FunctionName", "NOTHING_TO_INLINE")
@JvmSynthetic
internal inline fun CarouselProgressReader(receiver: ProductViewModelDS): suspend (Int) -> Any? = { index: Int -> receiver.getCarouselProgress(index) }
