/*
 * View binding pairing a FrameLayout root with a CardView; getRoot returns the frame, not the
 * card.
 */
package app.payment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardRootBinding implements ViewBinding {
    public final CardView card;
    public final FrameLayout root;

    public CardRootBinding(FrameLayout root, CardView card) {
        this.root = root;
        this.card = card;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
