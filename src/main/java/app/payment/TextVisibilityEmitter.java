/*
 * Shows each emitted string in the bound SPayTextView and hides the view when the string, once
 * passed through SdkUtils.nullIfMinusOne, is null or empty. The binding must be set before any
 * emission, or UninitializedBinding is thrown.
 */
package app.payment;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.pay.spay.UninitializedBinding;
import spay.sdk.view.SPayTextView;

public final class TextVisibilityEmitter implements FlowCollector {
    public final BindingHolder binding;

    public TextVisibilityEmitter(BindingHolder bindingHolder) {
        this.binding = bindingHolder;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String str = (String) obj;
        ViewBinding viewBinding = this.binding.viewBinding;
        if (viewBinding != null) {
            SPayTextView sPayTextView = ((SPayTextBinding) viewBinding).view;
            sPayTextView.setText(str);
            String nullIfMinusOne = SdkUtils.nullIfMinusOne(str);
            // 8 is View.GONE and 0 is View.VISIBLE; the raw text is still set even when the view
            // ends up hidden.
            sPayTextView.setVisibility((nullIfMinusOne == null || nullIfMinusOne.length() == 0) ? 8 : 0);
            return Unit.INSTANCE;
        }
        throw UninitializedBinding.INSTANCE;
    }
}
