/*
 * Gives typed access to the thirteen views of a bottom-sheet layout: three AppCompat text views, a
 * button, two ConstraintLayout containers, a custom edit text, a progress bar, a RelativeLayout,
 * two text views, a TextInputLayout and a line view, all under a RelativeLayout root. inflate
 * creates the tree and passes it to bind. bind resolves every id in order and builds the binding
 * only when all thirteen are present; otherwise it throws, so no field is ever null. The binding
 * only holds references, and reading or changing the views is left to its caller.
 */
package com.obvevex.teknosa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.obvevex.teknosa.R;

public final class BottomSheetMasterPassOtpBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, so getRoot and the cast in bind use that type rather than
   * ConstraintLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextViewOtpCountDown;

  @NonNull
  public final AppCompatTextView appCompatTextViewOtpDescription;

  @NonNull
  public final AppCompatTextView appCompatTextViewOtpTitle;

  @NonNull
  public final Button buttonMasterPassOtpVerify;

  @NonNull
  public final ConstraintLayout constraintLayoutOtpHeaderView;

  @NonNull
  public final ConstraintLayout constraintLayoutOtpInput;

  @NonNull
  public final MasterPassEditText masterPassEditTextOtp;

  @NonNull
  public final ProgressBar progressBarCountDown;

  @NonNull
  public final RelativeLayout relativeLayoutTimer;

  @NonNull
  public final TextView textViewMasterPassReSendOtp;

  /**
   * The field name is camelCase while its layout id is til_mp_otp; bind looks it up by that id.
   */
  @NonNull
  public final TextInputLayout tilMpOtp;

  /**
   * This is typed as a plain TextView. If the layout puts another kind of view under this id, bind
   * fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextView tilOtpHint;

  @NonNull
  public final View viewSheetLine;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found in the tree.
   */
  private BottomSheetMasterPassOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView appCompatTextViewOtpCountDown,
      @NonNull AppCompatTextView appCompatTextViewOtpDescription,
      @NonNull AppCompatTextView appCompatTextViewOtpTitle, @NonNull Button buttonMasterPassOtpVerify,
      @NonNull ConstraintLayout constraintLayoutOtpHeaderView,
      @NonNull ConstraintLayout constraintLayoutOtpInput,
      @NonNull MasterPassEditText masterPassEditTextOtp, @NonNull ProgressBar progressBarCountDown,
      @NonNull RelativeLayout relativeLayoutTimer,
      @NonNull TextView textViewMasterPassReSendOtp, @NonNull TextInputLayout tilMpOtp,
      @NonNull TextView tilOtpHint, @NonNull View viewSheetLine) {
    this.rootView = rootView;
    this.appCompatTextViewOtpCountDown = appCompatTextViewOtpCountDown;
    this.appCompatTextViewOtpDescription = appCompatTextViewOtpDescription;
    this.appCompatTextViewOtpTitle = appCompatTextViewOtpTitle;
    this.buttonMasterPassOtpVerify = buttonMasterPassOtpVerify;
    this.constraintLayoutOtpHeaderView = constraintLayoutOtpHeaderView;
    this.constraintLayoutOtpInput = constraintLayoutOtpInput;
    this.masterPassEditTextOtp = masterPassEditTextOtp;
    this.progressBarCountDown = progressBarCountDown;
    this.relativeLayoutTimer = relativeLayoutTimer;
    this.textViewMasterPassReSendOtp = textViewMasterPassReSendOtp;
    this.tilMpOtp = tilMpOtp;
    this.tilOtpHint = tilOtpHint;
    this.viewSheetLine = viewSheetLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMasterPassOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMasterPassOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately by addView, so the
    // value passed to bind is always the inflated RelativeLayout and never the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_master_pass_otp, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMasterPassOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores its id and then breaks out on a null lookup. So with thirteen
    // lookups, a layout missing only the resend text view fails at the tenth step and the message
    // names that id alone.
    missingId: {
      id = R.id.appCompatTextViewOtpCountDown;
      AppCompatTextView appCompatTextViewOtpCountDown = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewOtpCountDown == null) {
        break missingId;
      }

      id = R.id.appCompatTextViewOtpDescription;
      AppCompatTextView appCompatTextViewOtpDescription = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewOtpDescription == null) {
        break missingId;
      }

      id = R.id.appCompatTextViewOtpTitle;
      AppCompatTextView appCompatTextViewOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextViewOtpTitle == null) {
        break missingId;
      }

      id = R.id.buttonMasterPassOtpVerify;
      Button buttonMasterPassOtpVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonMasterPassOtpVerify == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOtpHeaderView;
      ConstraintLayout constraintLayoutOtpHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOtpHeaderView == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOtpInput;
      ConstraintLayout constraintLayoutOtpInput = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOtpInput == null) {
        break missingId;
      }

      id = R.id.masterPassEditTextOtp;
      MasterPassEditText masterPassEditTextOtp = ViewBindings.findChildViewById(rootView, id);
      if (masterPassEditTextOtp == null) {
        break missingId;
      }

      id = R.id.progressBarCountDown;
      ProgressBar progressBarCountDown = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCountDown == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTimer;
      RelativeLayout relativeLayoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTimer == null) {
        break missingId;
      }

      id = R.id.textViewMasterPassReSendOtp;
      TextView textViewMasterPassReSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (textViewMasterPassReSendOtp == null) {
        break missingId;
      }

      // This lookup uses the snake_case id, unlike the field it fills.
      id = R.id.til_mp_otp;
      TextInputLayout tilMpOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilMpOtp == null) {
        break missingId;
      }

      id = R.id.tilOtpHint;
      TextView tilOtpHint = ViewBindings.findChildViewById(rootView, id);
      if (tilOtpHint == null) {
        break missingId;
      }

      id = R.id.viewSheetLine;
      View viewSheetLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSheetLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated top view is not a RelativeLayout, even
      // though every child lookup succeeded.
      return new BottomSheetMasterPassOtpBinding((RelativeLayout) rootView,
          appCompatTextViewOtpCountDown, appCompatTextViewOtpDescription, appCompatTextViewOtpTitle,
          buttonMasterPassOtpVerify, constraintLayoutOtpHeaderView, constraintLayoutOtpInput,
          masterPassEditTextOtp, progressBarCountDown, relativeLayoutTimer,
          textViewMasterPassReSendOtp, tilMpOtp, tilOtpHint, viewSheetLine);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: com.obvevex.teknosa:id/til_mp_otp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
