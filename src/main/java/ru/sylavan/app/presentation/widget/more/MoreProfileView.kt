/*
 * This is the profile block of the more screen, inflated and attached to this ConstraintLayout at
 * construction. bind sets row visibility from the login flag and attaches a click handler to each
 * row. The title, profile and history rows follow the logged-in flag and the auth row follows its
 * inverse, so among these rows a logged-out user sees only the auth entry.
 */
package ru.sylavan.app.presentation.widget.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import onlineorder.CopyActionsClickListener
import onlineorder.OrderActionsClickListener
import onlineorder.ProfileClickListener
import ru.sylavan.app.databinding.WMoreProfileBinding
import ru.sylavan.app.extension.android.view.visibleOrGone

class MoreProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    val binding: WMoreProfileBinding = WMoreProfileBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        isUserLoggedIn: Boolean,
        onProfileClick: () -> Unit,
        onHistoryClick: () -> Unit,
        onAuthClick: () -> Unit
    ) {
        binding.title.visibleOrGone(isUserLoggedIn)
        binding.myItem.apply {
            visibleOrGone(isUserLoggedIn)
            // Each row wraps its callback in a different listener class, all built with the
            // argument 1. Listeners are set whatever the visibility, so hidden rows still hold a
            // handler.
            setOnClickListener(CopyActionsClickListener(onProfileClick, 1))
        }
        binding.historyItem.apply {
            visibleOrGone(isUserLoggedIn)
            setOnClickListener(ProfileClickListener(onHistoryClick, 1))
        }
        binding.authItem.apply {
            visibleOrGone(!isUserLoggedIn)
            setOnClickListener(OrderActionsClickListener(onAuthClick, 1))
        }
    }
}
