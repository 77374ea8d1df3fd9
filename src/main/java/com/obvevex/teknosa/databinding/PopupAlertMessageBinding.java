/*
 * Inflates the alert popup layout and looks up its four required views: two image views, the
 * accept button and the message text. It holds them as fields next to the ConstraintLayout root.
 * Both inflate overloads end in bind, so they fail the same way when a view is absent.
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

public final class PopupAlertMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView4;

    @NonNull
    public final Button buttonAlertMessageAccept;

    @NonNull
    public final AppCompatImageView imageViewAlertMessageClose;

    @NonNull
    public final TextView textViewAlertMessage;

    /**
     * Private, so every instance comes from bind after each view has been found.
     */
    private PopupAlertMessageBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatImageView appCompatImageView4,
                                     @NonNull Button buttonAlertMessageAccept,
                                     @NonNull AppCompatImageView imageViewAlertMessageClose,
                                     @NonNull TextView textViewAlertMessage) {
        this.rootView = rootView;
        this.appCompatImageView4 = appCompatImageView4;
        this.buttonAlertMessageAccept = buttonAlertMessageAccept;
        this.imageViewAlertMessageClose = imageViewAlertMessageClose;
        this.textViewAlertMessage = textViewAlertMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupAlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAlertMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while inflate
        // still returns the layout's own root for bind. attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.popup_alert_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupAlertMessageBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so when a lookup fails and breaks out of the
        // labelled block, it names the missing view.
        int id;
        missingId:
        {
            id = R.id.appCompatImageView4;
            AppCompatImageView appCompatImageView4 =
                    ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView4 == null) {
                break missingId;
            }

            id = R.id.buttonAlertMessageAccept;
            Button buttonAlertMessageAccept =
                    ViewBindings.findChildViewById(rootView, id);
            if (buttonAlertMessageAccept == null) {
                break missingId;
            }

            id = R.id.imageViewAlertMessageClose;
            AppCompatImageView imageViewAlertMessageClose =
                    ViewBindings.findChildViewById(rootView, id);
            if (imageViewAlertMessageClose == null) {
                break missingId;
            }

            id = R.id.textViewAlertMessage;
            TextView textViewAlertMessage =
                    ViewBindings.findChildViewById(rootView, id);
            if (textViewAlertMessage == null) {
                break missingId;
            }

            // The root of the layout must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new PopupAlertMessageBinding((ConstraintLayout) rootView,
                    appCompatImageView4,
                    buttonAlertMessageAccept,
                    imageViewAlertMessageClose,
                    textViewAlertMessage);
        }
        // Lookups stop at the first miss, so the message names only that view. For example, if the
        // accept button is absent, the close image and message text are never searched.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
