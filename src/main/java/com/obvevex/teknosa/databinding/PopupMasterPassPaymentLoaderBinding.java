/*
 * Inflates the payment loader popup, whose LinearLayout root holds one progress bar, and exposes
 * that bar as a field. bind throws NullPointerException naming the id if the bar is missing.
 */
package com.obvevex.teknosa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevex.teknosa.R;

public final class PopupMasterPassPaymentLoaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private PopupMasterPassPaymentLoaderBinding(@NonNull LinearLayout rootView,
                                                @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMasterPassPaymentLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root is returned on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMasterPassPaymentLoaderBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root. Attaching happens afterwards
        // and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.popup_master_pass_payment_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMasterPassPaymentLoaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only required view. Its id stays in id so the failure path below can name it.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root here must be a LinearLayout, not a ConstraintLayout as in the other popups,
            // or this cast throws ClassCastException.
            return new PopupMasterPassPaymentLoaderBinding((LinearLayout) rootView, progressBar);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
