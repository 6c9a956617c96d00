/*
 * A framed info panel made of an icon, title, subtitle, action button and bonus card, all held in
 * one inflated binding. Its first content comes from InfoView XML attributes when the view is
 * built. After that, callers replace single parts through bind methods that take either plain
 * strings or string resource ids. The bindView overloads fill several parts at once and always
 * make the button visible. A click listener set on the panel itself goes to the button, and the
 * card methods pass straight to the bonus card.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WInfoBinding
import ru.sylavan.app.domain.model.Balance
import ru.sylavan.app.extension.android.view.visibleOrGone

class InfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout.
     */
    private val infoBinding = WInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val root = infoBinding.infoRoot

        context.theme.obtainStyledAttributes(attrs, R.styleable.InfoView, 0, 0).apply {
            try {
                // icon
                getResourceId(1, 0).takeIf { it != 0 }?.let {
                    infoBinding.infoIcon.setImageResource(it)
                }

                // background
                getResourceId(3, 0).takeIf { it != 0 }?.let {
                    root.setBackgroundResource(it)
                }
                getResourceId(2, 0).takeIf { it != 0 }?.let {
                    root.setBackgroundColor(resources.getColor(it, root.context.theme))
                }

                // title, subtitle
                infoBinding.title.text = getString(5)
                infoBinding.subtitle.text = getString(4)

                // button
                getString(0).apply {
                    infoBinding.infoButton.run {
                        if (this@apply != null) {
                            text = this@apply
                        }
                        visibleOrGone(!this@apply.isNullOrEmpty())
                    }
                }
            } finally {
                // Runs in finally, so the TypedArray is released even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    fun bindIcon(@DrawableRes icon: Int) {
        // Resource id 0 leaves the current icon and its visibility untouched. Any other id also
        // makes the icon visible.
        if (icon == 0) return
        infoBinding.infoIcon.visibleOrGone(true)
        infoBinding.infoIcon.setImageResource(icon)
    }

    fun bindTitle(text: String) {
        infoBinding.title.text = text
    }

    fun bindSubtitle(text: String) {
        infoBinding.subtitle.text = text
    }

    fun bindButtonText(text: String) {
        infoBinding.infoButton.text = text
    }

    fun show(show: Boolean) {
        visibleOrGone(show)
    }

    fun showButton(show: Boolean) {
        infoBinding.infoButton.visibleOrGone(show)
    }

    /**
     * A null subtitle keeps the current subtitle text. The button is made visible even after
     * showButton(false), and a null listener removes the button's click handler.
     */
    fun bindView(
        @DrawableRes icon: Int,
        @StringRes title: Int,
        @StringRes subtitle: Int?,
        @StringRes buttonText: Int,
        listener: View.OnClickListener?,
    ) {
        bindIcon(icon)
        infoBinding.run {
            this.title.setText(title)
            if (subtitle != null) {
                this.subtitle.setText(subtitle)
            }
            infoButton.apply {
                visibility = VISIBLE
                setText(buttonText)
                setOnClickListener(listener)
            }
        }
    }

    fun bindView(
        @StringRes title: Int,
        @StringRes subtitle: Int,
        @StringRes buttonText: Int,
        listener: View.OnClickListener?,
    ) {
        infoBinding.run {
            this.title.setText(title)
            this.subtitle.setText(subtitle)
            infoButton.apply {
                visibility = VISIBLE
                setText(buttonText)
                setOnClickListener(listener)
            }
        }
    }

    /**
     * Unlike the overloads above, this one keeps whatever click listener the button already has.
     */
    fun bindView(
        @StringRes title: Int,
        @StringRes subtitle: Int,
        @StringRes buttonText: Int,
    ) {
        infoBinding.run {
            this.title.setText(title)
            this.subtitle.setText(subtitle)
            infoButton.apply {
                visibility = VISIBLE
                setText(buttonText)
            }
        }
    }

    /**
     * Hides the subtitle. No code here shows it again, so later bindSubtitle calls will not appear
     * until it is made visible.
     */
    fun bindView(
        @StringRes title: Int,
        @StringRes buttonText: Int,
    ) {
        infoBinding.run {
            this.title.setText(title)
            subtitle.visibleOrGone(false)
            infoButton.apply {
                visibility = VISIBLE
                setText(buttonText)
            }
        }
    }

    fun bindTitle(@StringRes text: Int) {
        infoBinding.title.setText(text)
    }

    fun bindSubtitle(@StringRes text: Int) {
        infoBinding.subtitle.setText(text)
    }

    fun bindButtonText(@StringRes text: Int) {
        infoBinding.infoButton.setText(text)
    }

    /**
     * Only taps on the button reach this listener; taps on the rest of the panel do not.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        infoBinding.infoButton.setOnClickListener(l)
    }

    fun showBalanceCard(balance: Balance) {
        infoBinding.bonusCard.showBalanceCard(balance)
    }

    fun hideCardInfo() {
        infoBinding.bonusCard.hideCardInfo()
    }

    fun setOnCardClickListener(myGlobusClickListener: () -> Unit) {
        infoBinding.bonusCard.setOnCardClickListener(myGlobusClickListener)
    }

    fun setTitleTextStyle(typeface: Typeface) {
        infoBinding.title.typeface = typeface
    }

}
