/*
 * Holds typed references to the views of the popup_success_master_pass layout: a root
 * ConstraintLayout, a logo image, an accept button, a close image, a message text and a title
 * text. Both inflate overloads end in bind, and callers that already hold an inflated view can
 * call bind directly. bind looks up each child by id and throws if one is absent, so any binding
 * it returns has all five child references set.
 */
package com.obvevex.teknosa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevex.teknosa.R;

public final class PopupSuccessMasterPassBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView appCompatImageViewMPLogo;

    @NonNull
    public final Button buttonAlertMessageAccept;

    @NonNull
    public final AppCompatImageView imageViewAlertMessageClose;

    @NonNull
    public final TextView textViewAlertMessage;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Private and reachable only through getRoot, which is the single accessor the ViewBinding
     * interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances only come from bind, after every lookup has succeeded.
     */
    private PopupSuccessMasterPassBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView appCompatImageViewMPLogo,
            @NonNull Button buttonAlertMessageAccept,
            @NonNull AppCompatImageView imageViewAlertMessageClose,
            @NonNull TextView textViewAlertMessage, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.appCompatImageViewMPLogo = appCompatImageViewMPLogo;
        this.buttonAlertMessageAccept = buttonAlertMessageAccept;
        this.imageViewAlertMessageClose = imageViewAlertMessageClose;
        this.textViewAlertMessage = textViewAlertMessage;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSuccessMasterPassBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the caller receives a detached root and must add
        // it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSuccessMasterPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false: the parent, when given, only supplies layout
        // parameters, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.popup_success_master_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSuccessMasterPassBinding bind(@NonNull View rootView) {
        // Each lookup leaves its id in "id" so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw with id still holding the failing view's id. For example, if textViewAlertMessage
        // is absent, the three earlier lookups succeed and the break happens with id set to
        // R.id.textViewAlertMessage.
        missingId: {
            id = R.id.appCompatImageViewMPLogo;
            AppCompatImageView appCompatImageViewMPLogo = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageViewMPLogo == null) {
                break missingId;
            }

            id = R.id.buttonAlertMessageAccept;
            Button buttonAlertMessageAccept = ViewBindings.findChildViewById(rootView, id);
            if (buttonAlertMessageAccept == null) {
                break missingId;
            }

            id = R.id.imageViewAlertMessageClose;
            AppCompatImageView imageViewAlertMessageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAlertMessageClose == null) {
                break missingId;
            }

            id = R.id.textViewAlertMessage;
            TextView textViewAlertMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewAlertMessage == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The cast requires the given root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new PopupSuccessMasterPassBinding((ConstraintLayout) rootView,
                    appCompatImageViewMPLogo, buttonAlertMessageAccept, imageViewAlertMessageClose,
                    textViewAlertMessage, textViewTitle);
        }
        // Turns the numeric id into its full resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
