/*
 * Profile list row with an icon, a title, an optional description and additional info, an optional
 * button, a chevron and a switch. The constructor inflates the layout and applies the XML
 * attributes through the same public setters that code can call later. Each listener is bound to
 * its own child view: the button click through setOnButtonClickListener and the switch state
 * through onSwitchClick.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import favorites.lambdas.AddAllClickListener
import app.ui.listeners2.CheckedChangeListener
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WProfileItemWithButtonBinding
import ru.sylavan.app.extension.android.view.visibleOrGone

class ProfileItemWithButtonView : FrameLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)  {
        binding = WProfileItemWithButtonBinding.inflate(LayoutInflater.from(context), this)

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ProfileItemViewWithButton, 0, 0)
        try {
            // getString returns null for an attribute that is not set, and the description and
            // button setters then leave their views untouched.
            setTitle(attributes.getString(R.styleable.ProfileItemViewWithButton_pvwb_title))
            setDescription(attributes.getString(R.styleable.ProfileItemViewWithButton_pvwb_description))
            setButtonText(attributes.getString(R.styleable.ProfileItemViewWithButton_pvwb_button_text))
            // Without the attribute, the icon falls back to R.drawable.ic_phone.
            setImage(attributes.getResourceId(R.styleable.ProfileItemViewWithButton_pvwb_image, R.drawable.ic_phone))
            setIsChevronVisible(attributes.getBoolean(R.styleable.ProfileItemViewWithButton_pvwb_is_chevron_visible, false))
            setIsSwitchIsVisible(attributes.getBoolean(R.styleable.ProfileItemViewWithButton_pvwb_is_switch_visible, false))
        } finally {
            attributes.recycle()
        }
    }

    private lateinit var binding: WProfileItemWithButtonBinding

    fun setTitle(title: String?) {
        binding.title.text = title
    }

    fun setDescription(description: String?) {
        // A null value changes nothing and does not hide the description. A non-null value shows
        // it and sets the text.
        description?.let {
            binding.description.visibleOrGone(true)
            binding.description.text = it
        }
    }

    /**
     * The given text is inserted into the resend_email_text string resource, and the description
     * is forced visible.
     */
    fun setResendConfirmationText(text: String) {
        binding.description.visibleOrGone(true)
        binding.description.text = resources.getString(R.string.resend_email_text, text)
    }

    fun setAdditionalInfo(text: String) {
        binding.additionalInfo.text = text
        binding.additionalInfo.visibility = View.VISIBLE
    }

    fun setButtonText(text: String?) {
        // As with the description, null leaves the button as it is, while any text makes it
        // visible.
        text?.let {
            binding.button.visibleOrGone(true)
            binding.button.text = it
        }
    }

    fun setImage(image: Int) {
        binding.logoIcon.setImageResource(image)
    }

    fun setIsChevronVisible(isVisible: Boolean) {
        binding.chevronIcon.visibleOrGone(isVisible)
    }

    fun setIsSwitchIsVisible(isVisible: Boolean) {
        binding.switchCompat.visibleOrGone(isVisible)
    }

    fun setOnButtonClickListener(action: () -> Unit) {
        // The lambda is wrapped in AddAllClickListener with the argument 1.
        binding.button.setOnClickListener(AddAllClickListener(action, 1))
    }

    fun onSwitchClick(click: (Boolean) -> Unit) {
        binding.switchCompat.setOnCheckedChangeListener (CheckedChangeListener(click))
    }

    fun setSwitchClicked(isChecked: Boolean) {
        // CompoundButton notifies its OnCheckedChangeListener whenever the checked state actually
        // changes, so setting this from code can reach the listener installed by onSwitchClick.
        binding.switchCompat.isChecked = isChecked
    }

    fun setButtonTextColor(color: Int) {
        // color must be a color resource id, not a color int, because it is resolved through
        // resources.getColor.
        binding.button.setTextColor(resources.getColor(color))
    }
}
