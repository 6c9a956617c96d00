/*
 * Turns the fr_question_entry layout into a typed holder of its views. Both inflate overloads end
 * in bind, which checks the required child ids in a fixed order and either builds the binding or
 * throws for the first id it cannot find. The included toolbar is wrapped in its own binding
 * class.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.fr_question_entry: the root, the question and answer texts, the nested
 * toolbar and the scroll view.
 */
public final class FrQuestionEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView answerText;

  /**
   * Holds a binding object for the included toolbar, not a View; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final WCustomToolbarBinding questionEntryToolbar;

  @NonNull
  public final AppCompatTextView questionText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores the given views with no checks, so a caller that builds the binding directly skips
   * every lookup that bind performs.
   */
  public FrQuestionEntryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView answerText,
      @NonNull WCustomToolbarBinding questionEntryToolbar, @NonNull AppCompatTextView questionText,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.questionEntryToolbar = questionEntryToolbar;
    this.questionText = questionText;
    this.scrollView = scrollView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrQuestionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is inflated standalone and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrQuestionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root, since attachToRoot is
    // false. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fr_question_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrQuestionEntryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.answerText;
      // If a view with this id exists but is not an AppCompatTextView, the cast throws
      // ClassCastException instead of the missing-view error.
      AppCompatTextView answerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // The app bar must be present, but it is not kept in the binding.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.questionEntryToolbar;
      View questionEntryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (questionEntryToolbar == null) {
        break missingId;
      }
      // A missing child of the nested toolbar throws from WCustomToolbarBinding.bind before the
      // lookups below run.
      WCustomToolbarBinding binding_questionEntryToolbar =
          WCustomToolbarBinding.bind(questionEntryToolbar);

      id = R.id.questionText;
      AppCompatTextView questionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FrQuestionEntryBinding((LinearLayout) rootView, answerText,
          binding_questionEntryToolbar, questionText, scrollView);
    }
    // After a break, id still holds the id of the lookup that returned null, so the message names
    // that view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
