/*
 * Holds the li_search_tag layout's root FrameLayout and its title TextView. inflate builds the
 * view tree, and bind finds title inside a given root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

/**
 * Binds li_search_tag: one tag of the search screen's horizontal tag row, its root and title.
 */
public final class LiSearchTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  public LiSearchTagBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when asked. This means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.li_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSearchTagBinding bind(@NonNull View rootView) {
    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
    // A layout without this id fails here at once, and the message names the missing id.
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout; any other root throws
    // ClassCastException.
    return new LiSearchTagBinding((FrameLayout) rootView, title);
  }
}
