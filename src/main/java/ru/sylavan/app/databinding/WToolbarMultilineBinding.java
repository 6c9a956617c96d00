/*
 * Wraps the w_toolbar_multiline layout but keeps only its FrameLayout root and toolbarDivider.
 * bind requires seven child views, found in this order: endIcon, toolbar, toolbarCustomRoot,
 * toolbarDivider, toolbarIcon, toolbarSubtitle and toolbarTitle. The first absent one is named in
 * a NullPointerException. Both inflate overloads inflate the layout and hand its root to bind.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

public final class WToolbarMultilineBinding implements ViewBinding {
  public final FrameLayout root;

  public final View toolbarDivider;

  /**
   * Takes the divider before the root, the reverse of the field order.
   */
  public WToolbarMultilineBinding(View toolbarDivider, FrameLayout root) {
    this.root = root;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static WToolbarMultilineBinding bind(View rootView) {
    int id;
    missingId: {
      // Six of the seven lookups serve only as checks. Their results are discarded, so reaching
      // those views means searching the root again.
      id = R.id.endIcon;
      AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarCustomRoot;
      ConstraintLayout toolbarCustomRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomRoot == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      // The divider is kept as a plain View with no cast, so its type in the layout is not
      // constrained.
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.toolbarIcon;
      AppCompatImageView toolbarIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitle;
      AppCompatTextView toolbarSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, divider first. The root cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new WToolbarMultilineBinding(toolbarDivider, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WToolbarMultilineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WToolbarMultilineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.w_toolbar_multiline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
