package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.sylavan.app.databinding.WChatBotButtonBinding

/**
 * A chat bot's answer button (w_chat_bot_button): shows [text]; the click listener is the view's own.
 */
class ChatBotButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = WChatBotButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence?
        get() = binding.buttonText.text
        set(value) {
            binding.buttonText.text = value
        }
}
