/*
 * Wraps the w_theme_dialog layout, exposing only its LinearLayout root and RecyclerView. bind
 * still requires headerView and tv_title to exist. It checks headerView, recycler and tv_title in
 * that order and throws a NullPointerException with the first absent ID. The inflate overloads
 * build the tree and pass its root to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class WThemeDialogBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView recycler;

  public WThemeDialogBinding(LinearLayout root, RecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static WThemeDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      FrameLayout headerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // tv_title is found only to confirm it exists and is then dropped; the holder exposes no
      // title view.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout root is not a LinearLayout,
      // after all three checks have passed.
      return new WThemeDialogBinding((LinearLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WThemeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WThemeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is only consulted for layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.w_theme_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
