/*
 * Builds the terms-of-service text with one clickable span per URL, sets it on the binding's terms
 * view and makes that view visible. Empty text leaves the view unchanged, hidden or not.
 */
package app.payment

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector
import app.pay.spay.BindingNotInitializedError

/**
 * Коллектор для текста пользовательского соглашения
 */
class TermsTextEmitter(private val presenter: PhoneNumberFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val t = value as UrlTextState
        if (t.text.isNotEmpty()) {
            // URLs and spans are paired by index, so spans needs at least as many entries as urls,
            // or the loop throws IndexOutOfBoundsException.
            val builder = SpannableStringBuilder(t.text)
            // Каждая ссылка получает кликабельный span в своём диапазоне текста
            t.urls.forEachIndexed { i, url ->
                builder.setSpan(UrlClickableSpan(presenter, url), t.spans[i].start, t.spans[i].end, 34)
            }
            // Throws BindingNotInitializedError when the fragment's binding is null at emit time.
            val binding = presenter.viewBinding ?: throw BindingNotInitializedError
            val termsView: TextView = (binding as SpaySlpnBinding).spaySlpnStvTermsOfService
            // Without LinkMovementMethod, taps on the ClickableSpans are not delivered to them.
            termsView.movementMethod = LinkMovementMethod.getInstance()
            termsView.setText(builder, TextView.BufferType.SPANNABLE)
            // The binding is read and null-checked again before visibility is changed.
            val binding1 = presenter.viewBinding ?: throw BindingNotInitializedError
            val termsView1: View = (binding1 as SpaySlpnBinding).spaySlpnStvTermsOfService
            termsView1.visibility = View.VISIBLE
        }
    }
}
