/*
 * Renders a UrlTextState into the bound TextView as spannable text, with one clickable span per
 * URL. The URL at each position is paired with the range at the same position for its start and
 * end, and each span also gets its index and the navigator provider. The binding must already be
 * set, or UninitializedBinding is thrown.
 */
package app.payment;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.pay.spay.UninitializedBinding;

public final class SpannableTextEmitter implements FlowCollector {
    public final NavigatorProvider owner;

    public SpannableTextEmitter(NavigatorProvider provider) {
        this.owner = provider;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        SpannableStringBuilder spannableStringBuilder;
        UrlTextState urlTextState = (UrlTextState) obj;
        NavigatorProvider navigatorProvider = this.owner;
        navigatorProvider.getClass();
        String str = urlTextState.text;
        List<UrlSpanRange> list = urlTextState.ranges;
        spannableStringBuilder = new SpannableStringBuilder(str);
        int index = 0;
        // ranges must hold at least as many entries as urls, or list.get throws
        // IndexOutOfBoundsException.
        for (Object next : urlTextState.urls) {
            int index2 = index + 1;
            // The other branch is reached only when the int index has overflowed into negative
            // values.
            if (index >= 0) {
                spannableStringBuilder.setSpan(new ClickableLinkSpan(navigatorProvider, index, (String) next), list.get(index).firstIndex, list.get(index).lastIndex, 34);
                index = index2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        ViewBinding viewBinding = navigatorProvider.binding;
        if (viewBinding != null) {
            TextView textView = ((LinkBinding) viewBinding).textView;
            // LinkMovementMethod is what lets taps on the spans reach their click handlers;
            // without it the links would render but not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            return Unit.INSTANCE;
        }
        throw UninitializedBinding.INSTANCE;
    }
}
