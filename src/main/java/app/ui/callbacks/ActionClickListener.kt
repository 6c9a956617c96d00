package app.ui.callbacks

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/**
 * Вызывает [onClick] при нажатии на ссылку в тексте.
 *
 * @param onClick лямбда, которая вызывается при нажатии.
 */
class ActionClickListener(
    private val onClick: () -> Unit,
) : LinkInteractionListener {

    /**
     * The clicked annotation is ignored, so every link in the text triggers the same action.
     */
    override fun onClick(link: LinkAnnotation) {
        onClick.invoke()
    }
}
