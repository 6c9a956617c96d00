/*
 * Binds the w_section_list layout, a FrameLayout root holding a RecyclerView with id sections. The
 * inflate overloads inflate without attaching, add the root to the parent when asked, and call
 * bind. bind finds the list and casts the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class WSectionListBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView sections;

  public WSectionListBinding(FrameLayout rootView, RecyclerView sections) {
    this.rootView = rootView;
    this.sections = sections;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WSectionListBinding inflate(LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static WSectionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.w_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WSectionListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.sections;
      RecyclerView sections = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sections == null) {
        break missingId;
      }

      // The cast runs only after sections is found; a root that is not a FrameLayout throws
      // ClassCastException.
      return new WSectionListBinding((FrameLayout) rootView, sections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
