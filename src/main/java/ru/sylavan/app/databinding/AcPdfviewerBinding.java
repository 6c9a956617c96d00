/*
 * Wraps the ac_pdfviewer layout, whose root view is itself the PdfRendererView, so both fields
 * point to one object. inflate creates the view and passes it to bind. bind makes no child lookups
 * and only casts the root.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rajat.pdfviewer.PdfRendererView;

import ru.sylavan.app.R;

public final class AcPdfviewerBinding implements ViewBinding {
  @NonNull
  public final PdfRendererView rootView;

  @NonNull
  public final PdfRendererView rendererView;

  public AcPdfviewerBinding(@NonNull PdfRendererView rootView,
      @NonNull PdfRendererView rendererView) {
    this.rootView = rootView;
    this.rendererView = rendererView;
  }

  @Override
  @NonNull
  public PdfRendererView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPdfviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPdfviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. addView below does that when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.ac_pdfviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPdfviewerBinding bind(@NonNull View rootView) {
    // A null root is reported by name before the cast. A non-null root of any other type fails the
    // cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PdfRendererView rendererView = (PdfRendererView) rootView;

    return new AcPdfviewerBinding((PdfRendererView) rootView, rendererView);
  }
}
