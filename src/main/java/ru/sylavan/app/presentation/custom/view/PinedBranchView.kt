/*
 * Compound header bar that shows a store name, an icon for the chosen purchase method, and a
 * notification bell with an optional unread-count badge. The layout is inflated once into this
 * view. The init block tints the badge container from the pbvBackgroundNotify attribute before any
 * caller touches it. Callers then push data through renderView or through the separate
 * setTitleText and setStoreIcon setters, and attach click handlers for the header area and the
 * bell independently. setNotificationsUnread picks the bell icon and the badge state together from
 * one count.
 */
package ru.sylavan.app.presentation.custom.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.sylavan.app.R
import ru.sylavan.app.databinding.ContextHeaderBinding
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.extension.android.view.visibleOrGone

class PinedBranchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Inflated with attachToParent true, so the header layout becomes this view's child and every
     * later setter writes straight into it.
     */
    private val binding = ContextHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The attribute is read as a resource id with a default of 0, then resolved to a color and
        // wrapped as a single-state tint for the badge background.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PinedBranchView, 0, 0)
        val colorBackgroundNotify = typedArray.getResourceId(R.styleable.PinedBranchView_pbvBackgroundNotify, 0)
        binding.notificationContainer.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, colorBackgroundNotify))
    }

    fun renderView(shortStore: ShortStore, purchaseMethod: Int) {
        binding.addressTextView.text = shortStore.name
        // This uses the same 1/2/3 mapping as setStoreIcon; any other value returns early and
        // keeps whichever icon was shown before, while the name has already been updated.
        when (purchaseMethod) {
            1 -> binding.purchaseMethodImage.setImageResource(R.drawable.ic_hypermarket_little)
            2 -> binding.purchaseMethodImage.setImageResource(R.drawable.ic_delivery_car)
            3 -> binding.purchaseMethodImage.setImageResource(R.drawable.ic_pickup)
            else -> return
        }
    }

    fun setContextChangeListener(onClickListener: (() -> Unit)) {
        // Only the header layout is clickable here; taps on the bell go to
        // setNotificationOnClickListener instead.
        binding.headerLayout.setOnClickListener { onClickListener.invoke() }
    }

    fun setStoreIcon(type: Int) {
        when (type) {
            1 -> binding.purchaseMethodImage.setImageResource(R.drawable.ic_hypermarket_little)
            2 -> binding.purchaseMethodImage.setImageResource(R.drawable.ic_delivery_car)
            3 -> binding.purchaseMethodImage.setImageResource(R.drawable.ic_pickup)
            else -> return
        }
    }

    fun setTitleText(text: String?) {
        binding.addressTextView.text = text
    }

    fun setNotificationOnClickListener(onClickListener: (() -> Unit)) {
        binding.notificationImage.setOnClickListener {
            onClickListener.invoke()
        }
    }

    // Counts outside 0..99 show the "unread" icon without a number badge
    fun setNotificationsUnread(unreadCount: Int) {
        // 0 is matched first, so the range branch effectively handles 1..99: 42 shows the plain
        // bell with the badge "42", while 150 or -1 fall to the else branch.
        when (unreadCount) {
            0 -> {
                binding.notificationImage.setImageResource(R.drawable.ic_notification)
                binding.notificationContainer.visibleOrGone(false)
            }
            in 0..99 -> {
                binding.notificationImage.setImageResource(R.drawable.ic_notification)
                binding.notificationContainer.visibleOrGone(true)
                binding.unreadCount.text = unreadCount.toString()
            }
            else -> {
                binding.notificationImage.setImageResource(R.drawable.ic_notification_unread)
                binding.notificationContainer.visibleOrGone(false)
            }
        }
    }
}
