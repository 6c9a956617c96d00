// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.runtime.ui_view;

import android.view.View;

public class ViewProvider {
    private final View view;

    public ViewProvider(View view) {
        this(view, false);
    }

    public ViewProvider(View view, boolean cacheWithoutLayout) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
