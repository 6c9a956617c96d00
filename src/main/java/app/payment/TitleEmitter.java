package app.payment;

import android.os.BaseBundle;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.pay.spay.MissingFragmentException;

/**
 * Sets the title from the flow unless the fragment arguments already provide one.
 */
public final class TitleEmitter implements FlowCollector<String> {
    public final TitleFragment fragment;

    public TitleEmitter(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object emit(String value, Continuation continuation) {
        String str;

        TitleFragment titleFragment = fragment;
        BaseBundle arguments = titleFragment.getArguments();
        if (arguments != null) {
            // A missing "title" entry reads as 0 and falls back to the emitted title.
            int titleRes = arguments.getInt("title");
            str = titleRes != 0 ? titleFragment.getResources().getString(titleRes) : null;
        } else {
            str = null;
        }
        // The emitted title is shown only when no title was passed in the arguments
        if (str == null) {
            ViewBinding titleBinding = titleFragment.binding;
            if (titleBinding != null) {
                ((TitleBinding) titleBinding).textView.setText(value);
            } else {
                // Emitting after the binding is gone throws.
                throw MissingFragmentException.instance;
            }
        }
        return Unit.INSTANCE;
    }
}
