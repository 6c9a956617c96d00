/*
 * Wraps the li_operation_info_card layout, whose root LinearLayoutCompat is also exposed as
 * containerLayout; bind searches no child ids, so it never fails for a missing view.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiOperationInfoCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat containerLayout;

  public LiOperationInfoCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOperationInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiOperationInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params during inflation, while attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.li_operation_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOperationInfoCardBinding bind(@NonNull View rootView) {
    // Besides the cast below, this null check is the only way bind can fail, since no child ids
    // are searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerLayout is the root itself, so binding.containerLayout == binding.getRoot() holds
    // for every binding bind returns.
    LinearLayoutCompat containerLayout = (LinearLayoutCompat) rootView;

    return new LiOperationInfoCardBinding((LinearLayoutCompat) rootView, containerLayout);
  }
}
