/*
 * Inflates the code-entry popup and resolves six required views: the close image, the verify
 * button, the custom edit text, the title, the re-send text and the text input layout. They are
 * held as fields beside the ConstraintLayout root. inflate always passes its result to bind, which
 * either returns a fully filled binding or throws NullPointerException naming the first view it
 * could not find.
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

import pelriren.masterpass.attributes.MasterPassEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.obvevex.teknosa.R;

public final class PopupMasterPassOtpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageViewMasterPassOtpClose;

    @NonNull
    public final Button buttonMasterPassOtpVerify;

    @NonNull
    public final MasterPassEditText masterPassEditTextOtp;

    @NonNull
    public final TextView textViewMasterPassOtpTitle;

    @NonNull
    public final TextView textViewMasterPassReSendOtp;

    @NonNull
    public final TextInputLayout tilMpOtp;

    /**
     * Private, so only bind creates instances, and only after every view lookup has succeeded.
     */
    private PopupMasterPassOtpBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatImageView appCompatImageViewMasterPassOtpClose,
                                      @NonNull Button buttonMasterPassOtpVerify,
                                      @NonNull MasterPassEditText masterPassEditTextOtp,
                                      @NonNull TextView textViewMasterPassOtpTitle,
                                      @NonNull TextView textViewMasterPassReSendOtp,
                                      @NonNull TextInputLayout tilMpOtp) {
        this.rootView = rootView;
        this.appCompatImageViewMasterPassOtpClose = appCompatImageViewMasterPassOtpClose;
        this.buttonMasterPassOtpVerify = buttonMasterPassOtpVerify;
        this.masterPassEditTextOtp = masterPassEditTextOtp;
        this.textViewMasterPassOtpTitle = textViewMasterPassOtpTitle;
        this.textViewMasterPassReSendOtp = textViewMasterPassReSendOtp;
        this.tilMpOtp = tilMpOtp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMasterPassOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMasterPassOtpBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root. When attachToParent
        // is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.popup_master_pass_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMasterPassOtpBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still names the view that failed.
        int id;
        missingId:
        {
            id = R.id.appCompatImageViewMasterPassOtpClose;
            AppCompatImageView appCompatImageViewMasterPassOtpClose =
                    ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageViewMasterPassOtpClose == null) {
                break missingId;
            }

            id = R.id.buttonMasterPassOtpVerify;
            Button buttonMasterPassOtpVerify =
                    ViewBindings.findChildViewById(rootView, id);
            if (buttonMasterPassOtpVerify == null) {
                break missingId;
            }

            // The field type is the custom edit text class, so the view found under this id must
            // be of that class.
            id = R.id.masterPassEditTextOtp;
            MasterPassEditText masterPassEditTextOtp =
                    ViewBindings.findChildViewById(rootView, id);
            if (masterPassEditTextOtp == null) {
                break missingId;
            }

            id = R.id.textViewMasterPassOtpTitle;
            TextView textViewMasterPassOtpTitle =
                    ViewBindings.findChildViewById(rootView, id);
            if (textViewMasterPassOtpTitle == null) {
                break missingId;
            }

            id = R.id.textViewMasterPassReSendOtp;
            TextView textViewMasterPassReSendOtp =
                    ViewBindings.findChildViewById(rootView, id);
            if (textViewMasterPassReSendOtp == null) {
                break missingId;
            }

            // The only lookup whose id name differs from its field name, tilMpOtp. Renaming either
            // one means checking the other.
            id = R.id.til_mp_otp;
            TextInputLayout tilMpOtp =
                    ViewBindings.findChildViewById(rootView, id);
            if (tilMpOtp == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root makes this cast throw
            // ClassCastException.
            return new PopupMasterPassOtpBinding((ConstraintLayout) rootView,
                    appCompatImageViewMasterPassOtpClose,
                    buttonMasterPassOtpVerify,
                    masterPassEditTextOtp,
                    textViewMasterPassOtpTitle,
                    textViewMasterPassReSendOtp,
                    tilMpOtp);
        }
        // Lookups stop at the first miss. For example, if the re-send text is missing, the text
        // input layout is never searched and the message names only the re-send text.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
