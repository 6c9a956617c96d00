/*
 * A vertical contact-options widget. Its binding is inflated into this view once, at construction.
 * After that, bind can be called again whenever login state changes, because each call sets the
 * login-dependent visibilities afresh and passes the callbacks on to the child rows.
 */
package ru.sylavan.app.presentation.widget.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.sylavan.app.databinding.WMoreHelpBinding
import ru.sylavan.app.extension.android.view.visibleOrGone

class MoreHelpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    val binding: WMoreHelpBinding = WMoreHelpBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun bind(
        isUserLoggedIn: Boolean,
        onWhatsAppClick: () -> Unit,
        onTelegramClick: () -> Unit,
        onCallClick: () -> Unit,
        onChatClick: () -> Unit,
        onMessageClick: () -> Unit,
    ) {
        binding.whatsappMessenger.bind(onWhatsAppClick)
        binding.telegramMessenger.bind(onTelegramClick)
        // The two call rows take opposite flags but share onCallClick. Whichever call row the
        // login state shows starts the same action.
        binding.smallCallAction.apply {
            visibleOrGone(!isUserLoggedIn)
            bind(onCallClick)
        }
        binding.callAction.apply {
            visibleOrGone(isUserLoggedIn)
            bind(onCallClick)
        }
        // Only chat depends on login state. The WhatsApp, Telegram and message rows get no
        // visibility change here.
        binding.chatAction.apply {
            visibleOrGone(isUserLoggedIn)
            bind(onChatClick)
        }
        binding.messageAction.bind(onMessageClick)
    }
}
