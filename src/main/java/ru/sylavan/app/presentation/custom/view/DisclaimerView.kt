/*
 * Shows a text message whose background and indicator come from a DisclaimerItems state.
 * renderView always shows the given text; renderViewOrHide also sets the whole view's visibility
 * from the text, while still applying the text and both drawables.
 */
package ru.sylavan.app.presentation.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.sylavan.app.databinding.DisclaimerViewBinding
import ru.sylavan.app.extension.android.view.visibleOrGone

class DisclaimerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: DisclaimerViewBinding = DisclaimerViewBinding.inflate(
            LayoutInflater.from(context), this, true
    )

    fun renderView(text: String, disclaimerItems: DisclaimerItems): Unit = with(binding) {
        textView.text = text
        compatRoot.setBackgroundResource(disclaimerItems.background)
        indicatorView.setBackgroundResource(disclaimerItems.indicator)
    }

    /**
     * Null or empty text makes the view gone; whitespace-only text still shows it.
     */
    fun renderViewOrHide(text: String?, disclaimerItems: DisclaimerItems) = with(binding){
        this@DisclaimerView.visibleOrGone(!text.isNullOrEmpty())
        textView.text = text
        compatRoot.setBackgroundResource(disclaimerItems.background)
        indicatorView.setBackgroundResource(disclaimerItems.indicator)
    }
}
