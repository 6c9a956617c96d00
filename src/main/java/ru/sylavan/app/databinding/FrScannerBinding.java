/*
 * Turns the fr_scanner layout into a typed holder for the camera view, graphic overlay, info view,
 * scanner container and the included toolbar's binding. bind requires six ids in a fixed order.
 * The toolbar is bound only after its view is found, so its own checks run last. cameraTextureRoot
 * is required but not kept.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import io.fotoapparat.view.CameraView;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.scanner.widget.GraphicOverlay;
import ru.sylavan.app.presentation.widget.InfoView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.fr_scanner.
 */
public final class FrScannerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A CameraView from the io.fotoapparat library; bind ensures its type by the cast.
   */
  @NonNull
  public final CameraView cameraTexture;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final FrameLayout scannerLayout;

  /**
   * Built from the view with id scannerToolbar, so the field name differs from the id.
   */
  @NonNull
  public final WToolbarBinding toolbarLayout;

  /**
   * Stores the views without checks; only bind guarantees that they came from this layout.
   */
  public FrScannerBinding(@NonNull CoordinatorLayout rootView, @NonNull CameraView cameraTexture,
      @NonNull GraphicOverlay graphicOverlay, @NonNull InfoView infoView,
      @NonNull FrameLayout scannerLayout, @NonNull WToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.cameraTexture = cameraTexture;
    this.graphicOverlay = graphicOverlay;
    this.infoView = infoView;
    this.scannerLayout = scannerLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrScannerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cameraTextureRoot;
      // Checked and then dropped; only its presence and FrameLayout type matter.
      FrameLayout cameraTextureRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraTextureRoot == null) {
        break missingId;
      }

      id = R.id.cameraTexture;
      // Looked up from rootView, not from cameraTextureRoot, so it only has to be somewhere under
      // the root.
      CameraView cameraTexture = (CameraView) ViewBindings.findChildViewById(rootView, id);
      if (cameraTexture == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = (GraphicOverlay) ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.scannerLayout;
      FrameLayout scannerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (scannerLayout == null) {
        break missingId;
      }

      id = R.id.scannerToolbar;
      View scannerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scannerToolbar == null) {
        break missingId;
      }
      // Binding the included toolbar checks its own required children. A failure there throws from
      // WToolbarBinding.bind.
      WToolbarBinding binding_scannerToolbar = WToolbarBinding.bind(scannerToolbar);

      // The root is cast to CoordinatorLayout last, so a wrong root type shows only after every
      // child and the toolbar binding have been found.
      return new FrScannerBinding((CoordinatorLayout) rootView, cameraTexture, graphicOverlay, infoView,
          scannerLayout, binding_scannerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
