/*
 * Wraps the w_toolbar layout: a FrameLayout root, a Toolbar and a divider view. bind finds
 * toolbar, then toolbarDivider, and throws a NullPointerException naming whichever is absent
 * first. The inflate overloads inflate the layout and pass the root to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class WToolbarBinding implements ViewBinding {
  public final FrameLayout root;

  public final Toolbar toolbar;

  public final View toolbarDivider;

  public WToolbarBinding(FrameLayout root, Toolbar toolbar, View toolbarDivider) {
    this.root = root;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static WToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      // No cast is applied, so the divider can be any View subclass in the layout.
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new WToolbarBinding((FrameLayout) rootView, toolbar, toolbarDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Because inflation is detached and addView comes after, attachToParent true with a null
    // parent fails at addView, not in the inflater.
    View root = inflater.inflate(R.layout.w_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
