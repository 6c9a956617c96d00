/*
 * Stateless callback that always returns null; ProductPreviewBinder passes it as the last
 * fetchPreview argument.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

object NullPreviewCallback : () -> Nothing? {

    override fun invoke(): Nothing? = null
}
