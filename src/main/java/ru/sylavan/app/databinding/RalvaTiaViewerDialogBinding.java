/*
 * Binds an inflated layout with a FrameLayout root and exposes a toolbar and an ImageViewerView.
 * The class name and the inflated layout resource differ, so the resource behind it is
 * detailed_images_viewer_dialog. bind requires three child IDs and reports the first absent one
 * through a NullPointerException that names it.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.util.imageviewer.viewer.view.ImageViewerView;

import androidx.viewbinding.ViewBinding;

public final class RalvaTiaViewerDialogBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageViewerView imageViewer;

  public final Toolbar toolbar;

  public RalvaTiaViewerDialogBinding(FrameLayout rootView, Toolbar toolbar,
      ImageViewerView imageViewer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imageViewer = imageViewer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RalvaTiaViewerDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RalvaTiaViewerDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.detailed_images_viewer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RalvaTiaViewerDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The app bar must be present for bind to succeed, but it is not stored in the binding.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast after the first lookup succeeds, so a missing appBarLayout is reported
      // before a wrong root type.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewerView;
      ImageViewerView viewerView = (ImageViewerView) ViewBindings.findChildViewById(rootView, id);
      if (viewerView == null) {
        break missingId;
      }

      // viewerView is stored as imageViewer, and the constructor takes the toolbar before the
      // viewer, unlike the field order.
      return new RalvaTiaViewerDialogBinding(rootLayout, toolbar, viewerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
