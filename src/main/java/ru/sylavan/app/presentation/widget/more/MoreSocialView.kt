package ru.sylavan.app.presentation.widget.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.banner.BannerContentClickListener
import clicklisteners.InstagramClickListener
import clicklisteners.SocialBannerClickListener
import clicklisteners.TelegramClickListener
import clicklisteners.VkSocialClickListener
import app.listeners.MultiClickListener
import ru.sylavan.app.databinding.WMoreSocialBinding
import ru.sylavan.app.domain.model.more.MoreDataNetworks

class MoreSocialView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    val binding: WMoreSocialBinding = WMoreSocialBinding.inflate(LayoutInflater.from(context), this)

    /**
     * An icon is shown and given a listener only when its network string is not empty, so a hidden
     * icon never gets a fresh listener.
     */
    fun bind(networks: MoreDataNetworks, onSocialClick: (String, String) -> Unit) {
        with(binding) {
            // On rebinding with an empty value the icon is hidden, but any listener from an
            // earlier bind is left in place.
            facebookIcon.isVisible = networks.facebook.isNotEmpty()
            if (networks.facebook.isNotEmpty())
                facebookIcon.setOnClickListener(
                    SocialBannerClickListener(
                        0, onSocialClick, networks
                    )
                )

            vkontakteIcon.isVisible = networks.vkontakte.isNotEmpty()
            if (networks.vkontakte.isNotEmpty())
                vkontakteIcon.setOnClickListener(
                    VkSocialClickListener(
                        0, onSocialClick, networks
                    )
                )

            instagramIcon.isVisible = networks.instagram.isNotEmpty()
            if (networks.instagram.isNotEmpty())
                instagramIcon.setOnClickListener(
                    InstagramClickListener(
                        0, onSocialClick, networks
                    )
                )

            youtubeIcon.isVisible = networks.youtube.isNotEmpty()
            if (networks.youtube.isNotEmpty())
                youtubeIcon.setOnClickListener(
                    BannerContentClickListener(
                        1, onSocialClick, networks
                    )
                )

            telegramIcon.isVisible = networks.telegram.isNotEmpty()
            if (networks.telegram.isNotEmpty()) 
                telegramIcon.setOnClickListener(
                    MultiClickListener(
                        1, onSocialClick, networks
                    )
                )
            // This runs unconditionally after the guarded call above, so the telegram icon always
            // ends with TelegramClickListener, even when the icon is hidden or the guarded
            // listener was set.
            telegramIcon.setOnClickListener(
                TelegramClickListener(
                    0, onSocialClick, networks
                )
            )
        }
    }

    companion object
}
