/*
 * Wraps a FrameLayout header with one required title TextView; bind finds it and builds the
 * binding, and both inflate overloads delegate to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBindings;

public final class LiOnlineOrderGroupHeaderBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Filled from R.id.tvGroupTitle, so the field name and the layout id differ; search for
   * tvGroupTitle when changing the layout.
   */
  public final TextView groupTitle;

  public LiOnlineOrderGroupHeaderBinding(FrameLayout rootView,
      TextView groupTitle) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiOnlineOrderGroupHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent given but attachToParent false, the parent only shapes the root's layout params,
   * and the caller must add the view.
   */
  public static LiOnlineOrderGroupHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_online_order_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiOnlineOrderGroupHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvGroupTitle;
      TextView groupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a missing title is reported even when the root is not
      // a FrameLayout.
      return new LiOnlineOrderGroupHeaderBinding((FrameLayout) rootView, groupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
