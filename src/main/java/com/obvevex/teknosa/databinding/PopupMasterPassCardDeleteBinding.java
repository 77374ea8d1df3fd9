/*
 * Inflates the card-delete popup and resolves its six required views: the close and trash images,
 * the apply button, and the title, name and message texts. They are kept as fields next to the
 * ConstraintLayout root. Both inflate overloads end in bind, which checks the views one by one and
 * throws NullPointerException naming the first absent id.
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

public final class PopupMasterPassCardDeleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageViewSavedCardDeletePopupClose;

    @NonNull
    public final Button buttonCardDeleteApply;

    @NonNull
    public final AppCompatImageView ivTrashIcon;

    @NonNull
    public final TextView textViewDeleteCardMessage;

    @NonNull
    public final TextView textViewDeleteCardName;

    @NonNull
    public final TextView textViewDeleteCardTitle;

    /**
     * Private, so instances come only from bind with all six views already found. The parameter
     * order matches the order of the lookups.
     */
    private PopupMasterPassCardDeleteBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatImageView appCompatImageViewSavedCardDeletePopupClose,
                                             @NonNull Button buttonCardDeleteApply,
                                             @NonNull AppCompatImageView ivTrashIcon,
                                             @NonNull TextView textViewDeleteCardMessage,
                                             @NonNull TextView textViewDeleteCardName,
                                             @NonNull TextView textViewDeleteCardTitle) {
        this.rootView = rootView;
        this.appCompatImageViewSavedCardDeletePopupClose = appCompatImageViewSavedCardDeletePopupClose;
        this.buttonCardDeleteApply = buttonCardDeleteApply;
        this.ivTrashIcon = ivTrashIcon;
        this.textViewDeleteCardMessage = textViewDeleteCardMessage;
        this.textViewDeleteCardName = textViewDeleteCardName;
        this.textViewDeleteCardTitle = textViewDeleteCardTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMasterPassCardDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes have no container to build layout
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMasterPassCardDeleteBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself, which bind needs.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.popup_master_pass_card_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMasterPassCardDeleteBinding bind(@NonNull View rootView) {
        // Holds the id under search so the failure path can turn it into a resource name.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss. For example, a layout
            // without ivTrashIcon fails after the close image and apply button are found, and the
            // three texts are never searched.
            id = R.id.appCompatImageViewSavedCardDeletePopupClose;
            AppCompatImageView appCompatImageViewSavedCardDeletePopupClose =
                    ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageViewSavedCardDeletePopupClose == null) {
                break missingId;
            }

            id = R.id.buttonCardDeleteApply;
            Button buttonCardDeleteApply =
                    ViewBindings.findChildViewById(rootView, id);
            if (buttonCardDeleteApply == null) {
                break missingId;
            }

            id = R.id.ivTrashIcon;
            AppCompatImageView ivTrashIcon =
                    ViewBindings.findChildViewById(rootView, id);
            if (ivTrashIcon == null) {
                break missingId;
            }

            id = R.id.textViewDeleteCardMessage;
            TextView textViewDeleteCardMessage =
                    ViewBindings.findChildViewById(rootView, id);
            if (textViewDeleteCardMessage == null) {
                break missingId;
            }

            id = R.id.textViewDeleteCardName;
            TextView textViewDeleteCardName =
                    ViewBindings.findChildViewById(rootView, id);
            if (textViewDeleteCardName == null) {
                break missingId;
            }

            id = R.id.textViewDeleteCardTitle;
            TextView textViewDeleteCardTitle =
                    ViewBindings.findChildViewById(rootView, id);
            if (textViewDeleteCardTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root must be a ConstraintLayout, or
            // this cast throws ClassCastException.
            return new PopupMasterPassCardDeleteBinding((ConstraintLayout) rootView,
                    appCompatImageViewSavedCardDeletePopupClose,
                    buttonCardDeleteApply,
                    ivTrashIcon,
                    textViewDeleteCardMessage,
                    textViewDeleteCardName,
                    textViewDeleteCardTitle);
        }
        // getResourceName gives the package-qualified name of the failed id, which is appended to
        // the exception message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
