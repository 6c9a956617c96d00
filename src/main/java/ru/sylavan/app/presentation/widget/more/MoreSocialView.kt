/*
 * This is a row of social network icons driven by a MoreDataNetworks value. Each of the five
 * networks has its icon shown only when its string is non-empty. A click reports that string plus
 * a fixed network key to the caller as (value, key). For example, a non-empty youtube entry makes
 * a tap call onSocialClick(networks.youtube, "youtube").
 */
package ru.sylavan.app.presentation.widget.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ru.sylavan.app.databinding.WMoreSocialBinding
import ru.sylavan.app.domain.model.more.MoreDataNetworks

class MoreSocialView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    val binding: WMoreSocialBinding = WMoreSocialBinding.inflate(LayoutInflater.from(context), this)

    fun bind(networks: MoreDataNetworks, onSocialClick: (String, String) -> Unit) {
        with(binding) {
            // isVisible set to false makes the view GONE, so empty networks take no space in the
            // row. An empty string also skips setting the listener, so an icon hidden on a later
            // bind keeps any listener from an earlier one.
            facebookIcon.isVisible = networks.facebook.isNotEmpty()
            if (networks.facebook.isNotEmpty())
                facebookIcon.setOnClickListener { onSocialClick(networks.facebook, "facebook") }

            vkontakteIcon.isVisible = networks.vkontakte.isNotEmpty()
            if (networks.vkontakte.isNotEmpty())
                vkontakteIcon.setOnClickListener { onSocialClick(networks.vkontakte, "vkontakte") }

            instagramIcon.isVisible = networks.instagram.isNotEmpty()
            if (networks.instagram.isNotEmpty())
                instagramIcon.setOnClickListener { onSocialClick(networks.instagram, "instagram") }

            youtubeIcon.isVisible = networks.youtube.isNotEmpty()
            if (networks.youtube.isNotEmpty())
                youtubeIcon.setOnClickListener { onSocialClick(networks.youtube, "youtube") }

            telegramIcon.isVisible = networks.telegram.isNotEmpty()
            if (networks.telegram.isNotEmpty()) 
                telegramIcon.setOnClickListener { onSocialClick(networks.telegram, "telegram") }
            // This runs unconditionally after the guarded call above, so the telegram icon always
            // ends with this listener, even when the icon is hidden or the guarded
            // listener was set.
            telegramIcon.setOnClickListener { onSocialClick(networks.telegram, "telegram") }
        }
    }

    companion object
}
