/*
 * Binds the section page item layout: a FrameLayout root holding one StandardItemView found by id
 * page_item. inflate creates R.layout.li_section_page and calls bind, which returns the binding
 * when that view exists and otherwise throws a NullPointerException naming the id.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardItemView;

import androidx.viewbinding.ViewBinding;

public final class LiSectionPageBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Typed as the app's own StandardItemView; the cast in bind fails with a ClassCastException if
   * the view with this id is of another type.
   */
  public final StandardItemView pageItem;

  public LiSectionPageBinding(FrameLayout rootView, StandardItemView pageItem) {
    this.rootView = rootView;
    this.pageItem = pageItem;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiSectionPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiSectionPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_section_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiSectionPageBinding bind(View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.page_item;
      StandardItemView pageItem = (StandardItemView) ViewBindings.findChildViewById(rootView, id);
      if (pageItem == null) {
        break missingId;
      }

      return new LiSectionPageBinding((FrameLayout) rootView, pageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
