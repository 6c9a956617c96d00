/*
 * Inflates li_compose_view and exposes its FrameLayout root and the ComposeView child that hosts
 * Compose content. bind throws a NullPointerException naming the id if the ComposeView is absent,
 * so a binding built through bind always carries a non-null composeView.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiComposeViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Set once in the constructor; bind guarantees it is non-null.
   */
  public final ComposeView composeView;

  public LiComposeViewBinding(FrameLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiComposeViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiComposeViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_compose_view, parent, false);
    // Adding after inflation, instead of letting the inflater attach, keeps the returned root as
    // the inflated FrameLayout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiComposeViewBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new LiComposeViewBinding((FrameLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
