/*
 * Inflates or binds the phone-entry screen, whose root is a NestedScrollView, and exposes its info
 * view, image, loading view, phone field, its input layout and the proceed button as fields. bind
 * checks seven children in order and throws, naming the first missing id. Unlike the bindings that
 * keep only the root, the constructor stores most of what bind found, so callers reach these views
 * directly.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

public final class FrEnterPhoneBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final InfoView infoView;

    @NonNull
    public final ImageView loginImage;

    /**
     * Filled from the view with id R.id.loadingView; the field name and the id differ.
     */
    @NonNull
    public final StandardLoadingView loginLoadingView;

    @NonNull
    public final AppCompatEditText phone;

    @NonNull
    public final TextInputLayout phoneRoot;

    @NonNull
    public final MaterialButton proceedNextBtn;

    /**
     * Every argument except loginContentLayout is stored. bind still requires that layout to
     * exist, but no field holds it.
     */
    public FrEnterPhoneBinding(@NonNull NestedScrollView rootView, @NonNull InfoView infoView, @NonNull ImageView loginImage, @NonNull StandardLoadingView loginLoadingView, @NonNull LinearLayout loginContentLayout, @NonNull AppCompatEditText phone, @NonNull TextInputLayout phoneRoot, @NonNull MaterialButton proceedNextBtn) {
        this.rootView = rootView;
        this.infoView = infoView;
        this.loginImage = loginImage;
        this.loginLoadingView = loginLoadingView;
        this.phone = phone;
        this.phoneRoot = phoneRoot;
        this.proceedNextBtn = proceedNextBtn;
    }

    @NonNull
    public static FrEnterPhoneBinding bind(@NonNull View view) {
        // id tracks the current lookup so the exception names the first absent view. For example,
        // a missing phoneRoot leaves id equal to R.id.phoneRoot.
        int id = R.id.infoView;
        InfoView infoView = (InfoView) view.findViewById(R.id.infoView);
        if (infoView != null) {
            id = R.id.loginImage;
            ImageView loginImage = (ImageView) view.findViewById(R.id.loginImage);
            if (loginImage != null) {
                id = R.id.loadingView;
                StandardLoadingView loginLoadingView = (StandardLoadingView) view.findViewById(R.id.loadingView);
                if (loginLoadingView != null) {
                    id = R.id.loginContentLayout;
                    LinearLayout loginContentLayout = (LinearLayout) view.findViewById(R.id.loginContentLayout);
                    if (loginContentLayout != null) {
                        id = R.id.phone;
                        AppCompatEditText phone = (AppCompatEditText) view.findViewById(R.id.phone);
                        if (phone != null) {
                            id = R.id.phoneRoot;
                            TextInputLayout phoneRoot = (TextInputLayout) view.findViewById(R.id.phoneRoot);
                            if (phoneRoot != null) {
                                id = R.id.proceedNextBtn;
                                MaterialButton proceedNextBtn = (MaterialButton) view.findViewById(R.id.proceedNextBtn);
                                if (proceedNextBtn != null) {
                                    // The root is cast only after all seven lookups succeed, so a
                                    // non-NestedScrollView root throws ClassCastException here
                                    // instead of the missing-view message.
                                    return new FrEnterPhoneBinding((NestedScrollView) view, infoView, loginImage, loginLoadingView, loginContentLayout, phone, phoneRoot, proceedNextBtn);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a nested null check fails; the message carries the resource name of
        // the stored id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FrEnterPhoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FrEnterPhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params. Attaching, if asked for, happens below, and
        // requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.fr_enter_phone, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
