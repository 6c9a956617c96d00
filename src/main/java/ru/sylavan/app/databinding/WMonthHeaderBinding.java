/*
 * Binds a month header layout whose root is itself a TextView, so bind performs no child search
 * and the same view serves as both root and titleView. inflate creates it detached and attaches it
 * only on request.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

/**
 * Keeps references to the layout's Views for quick and type-safe access.
 */
public final class WMonthHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleView;

  public WMonthHeaderBinding(@NonNull TextView rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WMonthHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup here: titleView and rootView are the same object, so setting text on
    // titleView changes the root. A root that is not a TextView throws ClassCastException at this
    // cast.
    TextView titleView = (TextView) rootView;

    return new WMonthHeaderBinding((TextView) rootView, titleView);
  }

  @NonNull
  public static WMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w_month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
