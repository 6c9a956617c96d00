/*
 * Messenger card whose icon is chosen once at inflation from an integer XML attribute mapped
 * through MoreHelpMessengerType. bind later attaches the click handler to the card.
 */
package ru.sylavan.app.presentation.widget.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WMoreHelpMessengerBinding

class MoreHelpMessengerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WMoreHelpMessengerBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.MoreHelpMessengerView, 0, 0)
            .apply {
                try {
                    // A missing attribute defaults to WHATSAPP's id 1, and an unmatched value such
                    // as 5 also falls back to WHATSAPP through findById, so exactly one of the two
                    // icons is always set.
                    val type = MoreHelpMessengerType.findById(
                        getInteger(0, MoreHelpMessengerType.WHATSAPP.id)
                    )
                    binding.icon.setImageResource(
                        when(type) {
                            MoreHelpMessengerType.WHATSAPP -> R.drawable.ic_whatsapp
                            MoreHelpMessengerType.TELEGRAM -> R.drawable.ic_telegram
                        }
                    )
                } finally {
                    // In finally so the TypedArray is recycled even if reading the attribute
                    // throws.
                    recycle()
                }
            }
    }

    fun bind(onClick: () -> Unit) {
        binding.card.setOnClickListener { onClick() }
    }

}
