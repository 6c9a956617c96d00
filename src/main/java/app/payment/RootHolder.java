/*
 * View binding wrapping a LinearLayoutCompat, which getRoot returns as the root view; only the
 * layout is kept as a field.
 */
package app.payment;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RootHolder implements ViewBinding {
    public final LinearLayoutCompat rootLayout;

    public RootHolder(LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView) {
        this.rootLayout = linearLayoutCompat;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
