package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.UnfocusingEditText;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for context_adress_details_layout; contentLayout and rootLayout hold the same
 * ConstraintLayout, which is the inflated root.
 */
public final class ContextAdressDetailsLayoutBinding implements ViewBinding {
    public final TextView addressError;
    public final ConstraintLayout contentLayout;
    public final ImageView backNavigationButton;
    public final UnfocusingEditText entranceEditText;
    public final UnfocusingEditText flatEditText;
    public final UnfocusingEditText floorEditText;
    public final UnfocusingEditText intercomEditText;
    /**
     * The loading view is a StandardLoadingView, so the layout must declare that exact class or a
     * subclass under loadingView.
     */
    public final StandardLoadingView loadingView;
    /**
     * orderCommentEditText is bound from the id orderCommentTextView, not from an id named like
     * the field.
     */
    public final UnfocusingEditText orderCommentEditText;
    public final MaterialButton saveButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView suggestionsRecyclerView;
    /**
     * suggestionsEditLayout is the TextInputLayout with id suggstionsEditText; the spelling in the
     * id must match the XML exactly.
     */
    public final TextInputLayout suggestionsEditLayout;
    /**
     * suggestionsEditText is bound from the id suggstionsEditTextField.
     */
    public final AppCompatEditText suggestionsEditText;
    public final View toolbarDelimiter;

    public ContextAdressDetailsLayoutBinding(ConstraintLayout constraintLayout,
            TextView textView, ImageView imageView,
            UnfocusingEditText unfocusingEditText, UnfocusingEditText unfocusingEditText2,
            UnfocusingEditText unfocusingEditText3, UnfocusingEditText unfocusingEditText4,
            StandardLoadingView standardLoadingView, UnfocusingEditText unfocusingEditText5,
            ConstraintLayout constraintLayout2, MaterialButton materialButton,
            RecyclerView recyclerView, TextInputLayout textInputLayout,
            AppCompatEditText appCompatEditText, View view) {
        this.rootLayout = constraintLayout;
        this.addressError = textView;
        this.backNavigationButton = imageView;
        this.entranceEditText = unfocusingEditText;
        this.flatEditText = unfocusingEditText2;
        this.floorEditText = unfocusingEditText3;
        this.intercomEditText = unfocusingEditText4;
        this.loadingView = standardLoadingView;
        this.orderCommentEditText = unfocusingEditText5;
        this.contentLayout = constraintLayout2;
        this.saveButton = materialButton;
        this.suggestionsRecyclerView = recyclerView;
        this.suggestionsEditLayout = textInputLayout;
        this.suggestionsEditText = appCompatEditText;
        this.toolbarDelimiter = view;
    }

    /**
     * Twenty-three ids are checked in sequence and i tracks the current one; the first missing id
     * in this order is the one reported.
     */
    public static ContextAdressDetailsLayoutBinding bind(View view) {
        int i = R.id.address_error;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.address_error);
        if (textView != null) {
            i = R.id.backNavigationButton;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.backNavigationButton);
            if (imageView != null) {
                i = R.id.entranceEditText;
                UnfocusingEditText unfocusingEditText = (UnfocusingEditText) ViewBindings.findChildViewById(view, R.id.entranceEditText);
                if (unfocusingEditText != null) {
                    // entranceRoot, flatRoot, floorRoot, intercomRoot and orderCommentRoot are
                    // required wrapper layouts that are checked but never stored.
                    i = R.id.entranceRoot;
                    if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.entranceRoot)) != null) {
                        i = R.id.flatEditText;
                        UnfocusingEditText unfocusingEditText2 = (UnfocusingEditText) ViewBindings.findChildViewById(view, R.id.flatEditText);
                        if (unfocusingEditText2 != null) {
                            // flatErrorTextView must exist in the layout although no field holds
                            // it.
                            i = R.id.flatErrorTextView;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.flatErrorTextView)) != null) {
                                i = R.id.flatRoot;
                                if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.flatRoot)) != null) {
                                    i = R.id.floorEditText;
                                    UnfocusingEditText unfocusingEditText3 = (UnfocusingEditText) ViewBindings.findChildViewById(view, R.id.floorEditText);
                                    if (unfocusingEditText3 != null) {
                                        i = R.id.floorRoot;
                                        if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.floorRoot)) != null) {
                                            i = R.id.intercomEditText;
                                            UnfocusingEditText unfocusingEditText4 = (UnfocusingEditText) ViewBindings.findChildViewById(view, R.id.intercomEditText);
                                            if (unfocusingEditText4 != null) {
                                                i = R.id.intercomRoot;
                                                if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.intercomRoot)) != null) {
                                                    i = R.id.loadingView;
                                                    StandardLoadingView standardLoadingView = (StandardLoadingView) ViewBindings.findChildViewById(view, R.id.loadingView);
                                                    if (standardLoadingView != null) {
                                                        i = R.id.orderCommentRoot;
                                                        if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.orderCommentRoot)) != null) {
                                                            i = R.id.orderCommentTextView;
                                                            UnfocusingEditText unfocusingEditText5 = (UnfocusingEditText) ViewBindings.findChildViewById(view, R.id.orderCommentTextView);
                                                            if (unfocusingEditText5 != null) {
                                                                // The root is cast partway through the chain, so a
                                                                // non-ConstraintLayout root throws
                                                                // ClassCastException only after the first thirteen
                                                                // checks pass.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                i = R.id.saveButton;
                                                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.saveButton);
                                                                if (materialButton != null) {
                                                                    i = R.id.suggestionsRecyclerView;
                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.suggestionsRecyclerView);
                                                                    if (recyclerView != null) {
                                                                        // Both suggestions ids carry the suggstions
                                                                        // spelling; renaming only the field names keeps this
                                                                        // working, renaming the ids requires changing these
                                                                        // lookups.
                                                                        i = R.id.suggstionsEditText;
                                                                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.suggstionsEditText);
                                                                        if (textInputLayout != null) {
                                                                            i = R.id.suggstionsEditTextField;
                                                                            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.suggstionsEditTextField);
                                                                            if (appCompatEditText != null) {
                                                                                // textView20, textView26, textView27 and textView28
                                                                                // are static labels that must be present but are not
                                                                                // exposed.
                                                                                i = R.id.textView20;
                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.textView20)) != null) {
                                                                                    i = R.id.textView26;
                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.textView26)) != null) {
                                                                                        i = R.id.textView27;
                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.textView27)) != null) {
                                                                                            i = R.id.textView28;
                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.textView28)) != null) {
                                                                                                i = R.id.toolbarDelimiter;
                                                                                                // The delimiter is a plain View, so any view type
                                                                                                // under toolbarDelimiter is accepted.
                                                                                                View findChildViewById = ViewBindings.findChildViewById(view, R.id.toolbarDelimiter);
                                                                                                if (findChildViewById != null) {
                                                                                                    // constraintLayout is passed twice, as the root and
                                                                                                    // as contentLayout.
                                                                                                    return new ContextAdressDetailsLayoutBinding(constraintLayout, textView, imageView,
                                                                                                            unfocusingEditText, unfocusingEditText2, unfocusingEditText3, unfocusingEditText4,
                                                                                                            standardLoadingView, unfocusingEditText5, constraintLayout,
                                                                                                            materialButton, recyclerView, textInputLayout, appCompatEditText,
                                                                                                            findChildViewById);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any required id is absent; with one id missing, the message names that id's
        // resource entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ContextAdressDetailsLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ContextAdressDetailsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflated root is attached to viewGroup only when attachToParent is true, and viewGroup must be
        // non-null then.
        View inflate = layoutInflater.inflate(R.layout.context_adress_details_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
