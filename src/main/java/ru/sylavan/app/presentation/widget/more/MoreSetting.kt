/*
 * This is a settings block with a single theme entry. Its binding is inflated into this
 * FrameLayout once, and bind only wires the theme callback.
 */
package ru.sylavan.app.presentation.widget.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import clicklisteners.SettingClickListener
import ru.sylavan.app.databinding.WMoreSettingsBinding

class MoreSetting @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    val binding: WMoreSettingsBinding = WMoreSettingsBinding.inflate(LayoutInflater.from(context), this)

    fun bind(onThemeClick: () -> Unit) {
        // The listener is replaced on every bind, so the callback from the latest call is the one
        // that runs.
        binding.moreSettingsThemeItem.setOnClickListener(SettingClickListener(onThemeClick, 0))
    }
}
