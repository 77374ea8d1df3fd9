/*
 * Inflates a popup layout holding one custom web view and keeps that view as a field next to the
 * ConstraintLayout root. bind throws NullPointerException naming the id if the web view is absent.
 */
package com.obvevex.teknosa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelriren.masterpass.attributes.MasterPassWebView;

import com.obvevex.teknosa.R;

public final class PopupMasterPass3dWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MasterPassWebView masterPassWebView;

    private PopupMasterPass3dWebViewBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull MasterPassWebView masterPassWebView) {
        this.rootView = rootView;
        this.masterPassWebView = masterPassWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMasterPass3dWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form: no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMasterPass3dWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching is done separately
        // below, so bind still receives the layout's own root.
        View root = inflater.inflate(R.layout.popup_master_pass_3d_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMasterPass3dWebViewBinding bind(@NonNull View rootView) {
        // Set before the lookup so the exception below can name the view that was not found.
        int id;
        missingId:
        {
            id = R.id.masterPassWebView;
            MasterPassWebView masterPassWebView =
                    ViewBindings.findChildViewById(rootView, id);
            if (masterPassWebView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new PopupMasterPass3dWebViewBinding((ConstraintLayout) rootView,
                    masterPassWebView);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
