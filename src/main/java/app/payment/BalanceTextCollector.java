/*
 * Flow collector that takes each emitted balance state and writes its title and description into
 * the bound title and description views, resolving each piece of text through the stored app
 * context.
 */
package app.payment;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BalanceTextCollector implements FlowCollector {

    public final BalanceBinding viewBinding;
    public final Context appContext;

    public BalanceTextCollector(BalanceBinding binding, Context context) {
        viewBinding = binding;
        appContext = context;
    }

    @Override
    public Object emit(Object source, Continuation continuation) {
        // Each emitted value must be a BalanceState; any other type fails here with
        // ClassCastException.
        app.payment.BalanceState state = (app.payment.BalanceState) source;

        viewBinding.titleView.setText(SdkUtils.resolveText(state.title, appContext));
        viewBinding.descriptionView.setText(SdkUtils.resolveText(state.description, appContext));

        return Unit.INSTANCE;
    }
}
