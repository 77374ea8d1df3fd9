/*
 * Declares the abstract data-binding type for the view_credit_card_payment layout. It holds one
 * final reference per named child view, such as the card number, CVV and expiry inputs, the card
 * holder field, the installment and saved-card lists, the card points controls, and the MasterPass
 * terms and link areas, plus a bindable CreditCardPaymentViewModel. Each static inflate and bind
 * method delegates to ViewDataBinding through the overloads that take a binding component. Those
 * calls produce the concrete subclass the data-binding library provides for this layout. That
 * subclass fills the fields through the protected constructor and implements setViewModel.
 */
package com.obvevex.teknosa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.santalu.maskara.widget.MaskEditText;
import com.obvevex.teknosa.R;
import com.obvevex.teknosa.module.ui.text.MGSHTMLTextView;
import com.obvevex.teknosa.ui.payment.creditcard.CreditCardPaymentViewModel;

/**
 * Being abstract, it cannot be created directly; every instance comes from the static factories
 * below and is a subclass that supplies setViewModel.
 */
public abstract class ViewCreditCardPaymentBinding extends ViewDataBinding {
  /**
   * Each view field below is final and annotated non-null, and it is assigned exactly once in the
   * constructor, so a binding never has a view reference that changes later.
   */
  @NonNull
  public final AppCompatTextView actvDummyCCExpireDate;

  @NonNull
  public final AppCompatTextView actvDummyCCHolderName;

  @NonNull
  public final AppCompatTextView actvDummyCCNumber;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final AppCompatImageView appCompatImageViewBankLogo;

  @NonNull
  public final AppCompatImageView appCompatImageViewCardGroup;

  @NonNull
  public final AppCompatImageView appCompatImageViewCardLogo;

  @NonNull
  public final AppCompatImageView appCompatImageViewInfoCVV;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final LinearLayout buttonMPLink;

  @NonNull
  public final CheckBox cbUseAllCardPoints;

  @NonNull
  public final CheckBox checkBoxMasterPassTermAndCondition;

  @NonNull
  public final ConstraintLayout clMPLinkArea;

  @NonNull
  public final ConstraintLayout constraintLayoutMasterPassTermAndCondition;

  @NonNull
  public final ConstraintLayout constraintLayoutNewCreditCardNameArea;

  @NonNull
  public final ConstraintLayout constraintLayoutRootView;

  @NonNull
  public final ImageView imageViewCloseLinkArea;

  @NonNull
  public final LinearLayout linearLayoutCreditCardFields;

  @NonNull
  public final LinearLayout linearLayoutCvvTooltipLayout;

  @NonNull
  public final LinearLayout linearLayoutMasterPassTermAndCondCardNameArea;

  @NonNull
  public final LinearLayout llCardPoints;

  @NonNull
  public final MaskEditText maskEditTextCardExpireDate;

  @NonNull
  public final MasterPassEditText masterPassEditTextCardCVV;

  @NonNull
  public final MasterPassEditText masterPassEditTextCardNumber;

  @NonNull
  public final MGSHTMLTextView mgsHtmlTextViewTermAndCondition;

  @NonNull
  public final RecyclerView rvInstallmentList;

  @NonNull
  public final RecyclerView rvMPSavedCardList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewWhatIsMasterPass;

  @NonNull
  public final TextInputEditText tietCardHolderName;

  @NonNull
  public final TextInputEditText tietCardPointEnter;

  @NonNull
  public final TextInputEditText tietNewCreditCardName;

  @NonNull
  public final TextInputEditText tietNewCreditCardPhoneNumber;

  @NonNull
  public final TextInputLayout tilCardCVV;

  @NonNull
  public final TextView tilCardCVVHint;

  @NonNull
  public final TextInputLayout tilCardCartPoints;

  @NonNull
  public final TextInputLayout tilCardHolderName;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final TextView tilCardNumberHint;

  @NonNull
  public final TextInputLayout tilNewCreditCardName;

  @NonNull
  public final TextInputLayout tilNewCreditCardPhoneNumber;

  @NonNull
  public final TextView tvCardPointsDescription;

  @NonNull
  public final TextView tvCardPointsTitle;

  @Bindable
  protected CreditCardPaymentViewModel mViewModel;

  /**
   * Protected so that only the subclass can construct it. The first three arguments go to
   * ViewDataBinding, and each remaining argument is stored in the field of the same name, in
   * declaration order.
   */
  protected ViewCreditCardPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actvDummyCCExpireDate, AppCompatTextView actvDummyCCHolderName,
      AppCompatTextView actvDummyCCNumber, AppCompatImageView appCompatImageView,
      AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageViewBankLogo,
      AppCompatImageView appCompatImageViewCardGroup, AppCompatImageView appCompatImageViewCardLogo,
      AppCompatImageView appCompatImageViewInfoCVV, AppCompatTextView appCompatTextView2,
      LinearLayout buttonMPLink, CheckBox cbUseAllCardPoints,
      CheckBox checkBoxMasterPassTermAndCondition, ConstraintLayout clMPLinkArea,
      ConstraintLayout constraintLayoutMasterPassTermAndCondition,
      ConstraintLayout constraintLayoutNewCreditCardNameArea,
      ConstraintLayout constraintLayoutRootView, ImageView imageViewCloseLinkArea,
      LinearLayout linearLayoutCreditCardFields, LinearLayout linearLayoutCvvTooltipLayout,
      LinearLayout linearLayoutMasterPassTermAndCondCardNameArea, LinearLayout llCardPoints,
      MaskEditText maskEditTextCardExpireDate, MasterPassEditText masterPassEditTextCardCVV,
      MasterPassEditText masterPassEditTextCardNumber,
      MGSHTMLTextView mgsHtmlTextViewTermAndCondition, RecyclerView rvInstallmentList,
      RecyclerView rvMPSavedCardList, TextView textView, TextView textViewWhatIsMasterPass,
      TextInputEditText tietCardHolderName, TextInputEditText tietCardPointEnter,
      TextInputEditText tietNewCreditCardName, TextInputEditText tietNewCreditCardPhoneNumber,
      TextInputLayout tilCardCVV, TextView tilCardCVVHint, TextInputLayout tilCardCartPoints,
      TextInputLayout tilCardHolderName, TextInputLayout tilCardNumber, TextView tilCardNumberHint,
      TextInputLayout tilNewCreditCardName, TextInputLayout tilNewCreditCardPhoneNumber,
      TextView tvCardPointsDescription, TextView tvCardPointsTitle) {
    // Java requires the superclass constructor first, so the base binding state exists before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actvDummyCCExpireDate = actvDummyCCExpireDate;
    this.actvDummyCCHolderName = actvDummyCCHolderName;
    this.actvDummyCCNumber = actvDummyCCNumber;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView5 = appCompatImageView5;
    this.appCompatImageViewBankLogo = appCompatImageViewBankLogo;
    this.appCompatImageViewCardGroup = appCompatImageViewCardGroup;
    this.appCompatImageViewCardLogo = appCompatImageViewCardLogo;
    this.appCompatImageViewInfoCVV = appCompatImageViewInfoCVV;
    this.appCompatTextView2 = appCompatTextView2;
    this.buttonMPLink = buttonMPLink;
    this.cbUseAllCardPoints = cbUseAllCardPoints;
    this.checkBoxMasterPassTermAndCondition = checkBoxMasterPassTermAndCondition;
    this.clMPLinkArea = clMPLinkArea;
    this.constraintLayoutMasterPassTermAndCondition = constraintLayoutMasterPassTermAndCondition;
    this.constraintLayoutNewCreditCardNameArea = constraintLayoutNewCreditCardNameArea;
    this.constraintLayoutRootView = constraintLayoutRootView;
    this.imageViewCloseLinkArea = imageViewCloseLinkArea;
    this.linearLayoutCreditCardFields = linearLayoutCreditCardFields;
    this.linearLayoutCvvTooltipLayout = linearLayoutCvvTooltipLayout;
    this.linearLayoutMasterPassTermAndCondCardNameArea = linearLayoutMasterPassTermAndCondCardNameArea;
    this.llCardPoints = llCardPoints;
    this.maskEditTextCardExpireDate = maskEditTextCardExpireDate;
    this.masterPassEditTextCardCVV = masterPassEditTextCardCVV;
    this.masterPassEditTextCardNumber = masterPassEditTextCardNumber;
    this.mgsHtmlTextViewTermAndCondition = mgsHtmlTextViewTermAndCondition;
    this.rvInstallmentList = rvInstallmentList;
    this.rvMPSavedCardList = rvMPSavedCardList;
    this.textView = textView;
    this.textViewWhatIsMasterPass = textViewWhatIsMasterPass;
    this.tietCardHolderName = tietCardHolderName;
    this.tietCardPointEnter = tietCardPointEnter;
    this.tietNewCreditCardName = tietNewCreditCardName;
    this.tietNewCreditCardPhoneNumber = tietNewCreditCardPhoneNumber;
    this.tilCardCVV = tilCardCVV;
    this.tilCardCVVHint = tilCardCVVHint;
    this.tilCardCartPoints = tilCardCartPoints;
    this.tilCardHolderName = tilCardHolderName;
    this.tilCardNumber = tilCardNumber;
    this.tilCardNumberHint = tilCardNumberHint;
    this.tilNewCreditCardName = tilNewCreditCardName;
    this.tilNewCreditCardPhoneNumber = tilNewCreditCardPhoneNumber;
    this.tvCardPointsDescription = tvCardPointsDescription;
    this.tvCardPointsTitle = tvCardPointsTitle;
  }

  /**
   * Left to the subclass; the annotation allows null to be passed.
   */
  public abstract void setViewModel(@Nullable CreditCardPaymentViewModel viewModel);

  @Nullable
  public CreditCardPaymentViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static ViewCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chooses the default binding component, so callers who do not use a custom component never
    // reach the deprecated overload themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_credit_card_payment into root and wraps the result; attachToRoot decides
    // whether the inflated tree is added to root or only takes layout parameters from it.
    return ViewDataBinding.<ViewCreditCardPaymentBinding>inflateInternal(inflater, R.layout.view_credit_card_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component choice as the three-argument overload, but for inflating without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is detached and gets no
    // layout parameters from any container.
    return ViewDataBinding.<ViewCreditCardPaymentBinding>inflateInternal(inflater, R.layout.view_credit_card_payment, null, false, component);
  }

  public static ViewCreditCardPaymentBinding bind(@NonNull View view) {
    // Uses the default component and then goes through the component-taking bind, so both bind
    // overloads share one path.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCreditCardPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the component, the view and this layout's id to ViewDataBinding's static bind; the
    // view is expected to come from view_credit_card_payment so that the cast to this type holds.
    return (ViewCreditCardPaymentBinding)bind(component, view, R.layout.view_credit_card_payment);
  }
}
