/*
 * Connects the credit card payment layout to a CreditCardPaymentViewModel. It finds the layout's
 * views once, watches eight ObservableFields of the view model, and pushes their values into text,
 * checked state and visibility. Each change is recorded as a bit in mDirtyFlags; executeBindings
 * copies those bits under the object lock and updates only the views whose bits are set. Three
 * text fields and a checkbox also write user edits back into their fields through inverse
 * listeners, and a click on buttonMPLink reaches the view model through mCallback6. A null view
 * model or null field leaves text null, the checkbox unchecked and the toggled views gone.
 */
package com.obvevex.teknosa.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvevex.teknosa.BR;
import com.obvevex.teknosa.R;

/**
 * Implements the Listener interface so the shared click callback object can route a click back
 * here by its source id, into _internalCallbackOnClick.
 */
public class ViewCreditCardPaymentBindingImpl extends ViewCreditCardPaymentBinding implements com.obvevex.teknosa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to slots 10 to 43 of the bindings array. These views are only referenced,
        // not bound to data, and mapBindings fills their slots by id. Slots 0 to 9 hold the bound
        // views, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutCvvTooltipLayout, 10);
        sViewsWithIds.put(R.id.appCompatImageView, 11);
        sViewsWithIds.put(R.id.imageViewCloseLinkArea, 12);
        sViewsWithIds.put(R.id.rvMPSavedCardList, 13);
        sViewsWithIds.put(R.id.linearLayoutCreditCardFields, 14);
        sViewsWithIds.put(R.id.actvDummyCCNumber, 15);
        sViewsWithIds.put(R.id.actvDummyCCHolderName, 16);
        sViewsWithIds.put(R.id.appCompatTextView2, 17);
        sViewsWithIds.put(R.id.actvDummyCCExpireDate, 18);
        sViewsWithIds.put(R.id.appCompatImageViewBankLogo, 19);
        sViewsWithIds.put(R.id.appCompatImageViewCardGroup, 20);
        sViewsWithIds.put(R.id.tilCardNumber, 21);
        sViewsWithIds.put(R.id.masterPassEditTextCardNumber, 22);
        sViewsWithIds.put(R.id.tilCardNumberHint, 23);
        sViewsWithIds.put(R.id.tilCardHolderName, 24);
        sViewsWithIds.put(R.id.maskEditTextCardExpireDate, 25);
        sViewsWithIds.put(R.id.tilCardCVV, 26);
        sViewsWithIds.put(R.id.masterPassEditTextCardCVV, 27);
        sViewsWithIds.put(R.id.appCompatImageViewInfoCVV, 28);
        sViewsWithIds.put(R.id.tilCardCVVHint, 29);
        sViewsWithIds.put(R.id.tvCardPointsTitle, 30);
        sViewsWithIds.put(R.id.tilCardCartPoints, 31);
        sViewsWithIds.put(R.id.appCompatImageViewCardLogo, 32);
        sViewsWithIds.put(R.id.rvInstallmentList, 33);
        sViewsWithIds.put(R.id.linearLayoutMasterPassTermAndCondCardNameArea, 34);
        sViewsWithIds.put(R.id.constraintLayoutMasterPassTermAndCondition, 35);
        sViewsWithIds.put(R.id.checkBoxMasterPassTermAndCondition, 36);
        sViewsWithIds.put(R.id.mgsHtmlTextViewTermAndCondition, 37);
        sViewsWithIds.put(R.id.appCompatImageView5, 38);
        sViewsWithIds.put(R.id.textView, 39);
        sViewsWithIds.put(R.id.textViewWhatIsMasterPass, 40);
        sViewsWithIds.put(R.id.constraintLayoutNewCreditCardNameArea, 41);
        sViewsWithIds.put(R.id.tilNewCreditCardName, 42);
        sViewsWithIds.put(R.id.tilNewCreditCardPhoneNumber, 43);
    }
    /**
     * The only click callback in this class, built with source id 1. It forwards clicks on
     * buttonMPLink to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback6;

    public ViewCreditCardPaymentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 44 is the size of the bindings array: slots 0 to 43, which are the 10 bound views plus
        // the 34 id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ViewCreditCardPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 8 is the number of observable fields this binding can track, matching local field ids 0
        // to 7 in onFieldChange and updateRegistration. Each cast must match the view type at its
        // slot; if a view moves to another index or type in the layout, construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[4]
            , (com.santalu.maskara.widget.MaskEditText) bindings[25]
            , (pelriren.masterpass.attributes.MasterPassEditText) bindings[27]
            , (pelriren.masterpass.attributes.MasterPassEditText) bindings[22]
            , (com.obvevex.teknosa.module.ui.text.MGSHTMLTextView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            );
        // The bound views in slots 0 to 9 were located through their layout tags, and clearing
        // those tags frees them for other uses. setRootTag stores this binding on the root view so
        // it can be found from that view later.
        this.buttonMPLink.setTag(null);
        this.cbUseAllCardPoints.setTag(null);
        this.clMPLinkArea.setTag(null);
        this.constraintLayoutRootView.setTag(null);
        this.llCardPoints.setTag(null);
        this.tietCardHolderName.setTag(null);
        this.tietCardPointEnter.setTag(null);
        this.tietNewCreditCardName.setTag(null);
        this.tietNewCreditCardPhoneNumber.setTag(null);
        this.tvCardPointsDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.obvevex.teknosa.generated.callback.OnClickListener(this, 1);
        // Field initializers, including the inverse listeners declared further down and the
        // all-ones mDirtyFlags value, have already run by this point. invalidateAll therefore
        // replaces all-ones with the full-rebind bit, and the first pass can attach those
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags goes through this lock, because field handlers and
        // setViewModel may set bits from other threads.
        synchronized(this) {
                // Plain assignment rather than OR is enough here. Every update block in
                // executeBindings masks with 0x3xx, so 0x200 alone selects all of them, and any
                // pending field bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        // Schedules an executeBindings pass for later rather than updating the views now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x100 set by setViewModel and the all-ones
            // start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel, the view model, is accepted. For any other id this returns false and
     * nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obvevex.teknosa.ui.payment.creditcard.CreditCardPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvevex.teknosa.ui.payment.creditcard.CreditCardPaymentViewModel ViewModel) {
        // Only mDirtyFlags is guarded by the lock, not this field. Bit 0x100 is part of every
        // per-field mask, so the next pass reads all eight fields from the new model and moves
        // each registration to that model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id that setVariable accepts, so observers of the binding itself see the
        // swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, so each case's
        // cast matches the field registered under that id. Renumbering one side without the other
        // breaks the cast. An unknown id returns false, and then no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewCreditCardHolderName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewCreditCardName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShouldUseAllCreditCardPoints((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCreditCardPointsToBeUsed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMsisdn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowMasterPassLinkView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCreditCardPointsAmountWithDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShouldShowCreditCardPoints((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewCreditCardHolderName(androidx.databinding.ObservableField<java.lang.String> ViewModelNewCreditCardHolderName, int fieldId) {
        // BR._all is what an ObservableField reports when its value is set. Any other id is not
        // treated as a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit k of mDirtyFlags stands for local field k, so field 0 sets 0x1L. The
                    // flag map at the end of the class lists every bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the handler above: local field k sets bit 1L << k, here k = 1 giving 0x2L.
     * The handlers below use 0x4L through 0x80L for fields 2 to 7.
     */
    private boolean onChangeViewModelNewCreditCardName(androidx.databinding.ObservableField<java.lang.String> ViewModelNewCreditCardName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldUseAllCreditCardPoints(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShouldUseAllCreditCardPoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreditCardPointsToBeUsed(androidx.databinding.ObservableField<java.lang.String> ViewModelCreditCardPointsToBeUsed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMsisdn(androidx.databinding.ObservableField<java.lang.String> ViewModelMsisdn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowMasterPassLinkView(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowMasterPassLinkView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreditCardPointsAmountWithDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelCreditCardPointsAmountWithDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowCreditCardPoints(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShouldShowCreditCardPoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, and the views are updated outside it. A
        // change that arrives during the update sets a fresh bit and causes another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowMasterPassLinkViewViewVISIBLEViewGONE = 0;
        boolean viewModelShouldUseAllCreditCardPointsGet = false;
        java.lang.String viewModelCreditCardPointsToBeUsedGet = null;
        java.lang.String viewModelNewCreditCardNameGet = null;
        java.lang.String viewModelNewCreditCardHolderNameGet = null;
        int viewModelShouldShowCreditCardPointsViewVISIBLEViewGONE = 0;
        boolean viewModelShouldShowCreditCardPointsGet = false;
        java.lang.String viewModelCreditCardPointsAmountWithDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMsisdn = null;
        java.lang.Boolean viewModelShouldUseAllCreditCardPointsGet1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowMasterPassLinkView = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewCreditCardName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreditCardPointsToBeUsed = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShouldUseAllCreditCardPoints = null;
        // The model is read once into a local, so a setViewModel call on another thread cannot
        // swap it halfway through this pass.
        com.obvevex.teknosa.ui.payment.creditcard.CreditCardPaymentViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsShowMasterPassLinkViewGet1 = null;
        boolean viewModelIsShowMasterPassLinkViewGet = false;
        java.lang.String viewModelMsisdnGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewCreditCardHolderName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShouldShowCreditCardPoints = null;
        java.lang.Boolean viewModelShouldShowCreditCardPointsGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreditCardPointsAmountWithDescription = null;

        // 0x3ff covers bits 0 to 9: the eight fields, the view model and the full rebind. When
        // none of them is set, nothing is read from the view model.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x301 is field 0 plus the view model bit 0x100 plus the full-rebind bit 0x200.
            // For example, after setViewModel the flags are 0x100, and 0x100 & 0x301 is nonzero,
            // so this block runs. A change to field 3 alone gives 0x8, and 0x8 & 0x301 is zero, so
            // the block is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newCreditCardHolderName
                        viewModelNewCreditCardHolderName = viewModel.getNewCreditCardHolderName();
                    }
                    // This runs even when the view model is null. Registering null drops any
                    // observer still attached to the old field, while a non-null field is observed
                    // under id 0, so its later sets reach onFieldChange case 0.
                    updateRegistration(0, viewModelNewCreditCardHolderName);


                    if (viewModelNewCreditCardHolderName != null) {
                        // read viewModel.newCreditCardHolderName.get()
                        viewModelNewCreditCardHolderNameGet = viewModelNewCreditCardHolderName.get();
                    }
            }
            // Same steps for field 1 with mask 0x302. Each block below uses its own field bit, 0x4
            // to 0x80, the same way.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newCreditCardName
                        viewModelNewCreditCardName = viewModel.getNewCreditCardName();
                    }
                    updateRegistration(1, viewModelNewCreditCardName);


                    if (viewModelNewCreditCardName != null) {
                        // read viewModel.newCreditCardName.get()
                        viewModelNewCreditCardNameGet = viewModelNewCreditCardName.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldUseAllCreditCardPoints
                        viewModelShouldUseAllCreditCardPoints = viewModel.getShouldUseAllCreditCardPoints();
                    }
                    updateRegistration(2, viewModelShouldUseAllCreditCardPoints);


                    // A null Boolean comes from a null model, a null field or an unset field.
                    // safeUnbox turns it into false, so the box ends up unchecked instead of
                    // unboxing throwing an exception.
                    if (viewModelShouldUseAllCreditCardPoints != null) {
                        // read viewModel.shouldUseAllCreditCardPoints.get()
                        viewModelShouldUseAllCreditCardPointsGet1 = viewModelShouldUseAllCreditCardPoints.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldUseAllCreditCardPoints.get())
                    viewModelShouldUseAllCreditCardPointsGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldUseAllCreditCardPointsGet1);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.creditCardPointsToBeUsed
                        viewModelCreditCardPointsToBeUsed = viewModel.getCreditCardPointsToBeUsed();
                    }
                    updateRegistration(3, viewModelCreditCardPointsToBeUsed);


                    if (viewModelCreditCardPointsToBeUsed != null) {
                        // read viewModel.creditCardPointsToBeUsed.get()
                        viewModelCreditCardPointsToBeUsedGet = viewModelCreditCardPointsToBeUsed.get();
                    }
            }
            // msisdn only flows from model to view. No inverse listener in this class writes the
            // phone view's text back into this field.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.msisdn
                        viewModelMsisdn = viewModel.getMsisdn();
                    }
                    updateRegistration(4, viewModelMsisdn);


                    if (viewModelMsisdn != null) {
                        // read viewModel.msisdn.get()
                        viewModelMsisdnGet = viewModelMsisdn.get();
                    }
            }
            // Visibility is derived from the Boolean: true gives View.VISIBLE, and false or null
            // gives View.GONE, so the hidden area takes no layout space.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowMasterPassLinkView
                        viewModelIsShowMasterPassLinkView = viewModel.isShowMasterPassLinkView();
                    }
                    updateRegistration(5, viewModelIsShowMasterPassLinkView);


                    if (viewModelIsShowMasterPassLinkView != null) {
                        // read viewModel.isShowMasterPassLinkView.get()
                        viewModelIsShowMasterPassLinkViewGet1 = viewModelIsShowMasterPassLinkView.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowMasterPassLinkView.get())
                    viewModelIsShowMasterPassLinkViewGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowMasterPassLinkViewGet1);
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelIsShowMasterPassLinkViewGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowMasterPassLinkView.get()) ? View.VISIBLE : View.GONE
                    viewModelIsShowMasterPassLinkViewViewVISIBLEViewGONE = ((viewModelIsShowMasterPassLinkViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.creditCardPointsAmountWithDescription
                        viewModelCreditCardPointsAmountWithDescription = viewModel.getCreditCardPointsAmountWithDescription();
                    }
                    updateRegistration(6, viewModelCreditCardPointsAmountWithDescription);


                    if (viewModelCreditCardPointsAmountWithDescription != null) {
                        // read viewModel.creditCardPointsAmountWithDescription.get()
                        viewModelCreditCardPointsAmountWithDescriptionGet = viewModelCreditCardPointsAmountWithDescription.get();
                    }
            }
            // Same derivation for llCardPoints: null or false hides the points section with
            // View.GONE.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowCreditCardPoints
                        viewModelShouldShowCreditCardPoints = viewModel.getShouldShowCreditCardPoints();
                    }
                    updateRegistration(7, viewModelShouldShowCreditCardPoints);


                    if (viewModelShouldShowCreditCardPoints != null) {
                        // read viewModel.shouldShowCreditCardPoints.get()
                        viewModelShouldShowCreditCardPointsGet1 = viewModelShouldShowCreditCardPoints.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldShowCreditCardPoints.get())
                    viewModelShouldShowCreditCardPointsGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowCreditCardPointsGet1);
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelShouldShowCreditCardPointsGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldShowCreditCardPoints.get()) ? View.VISIBLE : View.GONE
                    viewModelShouldShowCreditCardPointsViewVISIBLEViewGONE = ((viewModelShouldShowCreditCardPointsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // This block runs only on a full rebind, which the constructor requests, so the click
            // listener and the four change listeners are attached in the first pass. Later passes
            // without 0x200 leave them as they are.
            this.buttonMPLink.setOnClickListener(mCallback6);
            // Passing a null checked-change listener means only the inverse listener reacts when
            // the user toggles the box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbUseAllCardPoints, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbUseAllCardPointsandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietCardHolderName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietCardHolderNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietCardPointEnter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietCardPointEnterandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietNewCreditCardName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietNewCreditCardNameandroidTextAttrChanged);
        }
        // This check repeats the mask of the field 2 read block, so the box is only written when
        // its value was read in this pass. Otherwise the local would still hold its false default
        // and would wrongly uncheck the box.
        if ((dirtyFlags & 0x304L) != 0) {

            // setChecked only changes the box when its state differs, so a value the inverse
            // listener just wrote does not toggle it again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbUseAllCardPoints, viewModelShouldUseAllCreditCardPointsGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.clMPLinkArea.setVisibility(viewModelIsShowMasterPassLinkViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.llCardPoints.setVisibility(viewModelShouldShowCreditCardPointsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text already matches. A value
            // that came from the user's own typing, round-tripped through the inverse listener, is
            // therefore not written back, and the cursor stays where it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tietCardHolderName, viewModelNewCreditCardHolderNameGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tietCardPointEnter, viewModelCreditCardPointsToBeUsedGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tietNewCreditCardName, viewModelNewCreditCardNameGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The phone field gets its text through the app's setFormattedPhone adapter instead of
            // setText; a null msisdn is passed to it as null.
            com.obvevex.teknosa.utils.TSABindingAdaptersKt.setFormattedPhone(this.tietNewCreditCardPhoneNumber, viewModelMsisdnGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardPointsDescription, viewModelCreditCardPointsAmountWithDescriptionGet);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obvevex.teknosa.ui.payment.creditcard.CreditCardPaymentViewModel viewModel = mViewModel;



        // A click while no view model is set is ignored. sourceId is not checked because
        // mCallback6, with id 1, is the only callback routed here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.masterPassLinkCardToClient();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbUseAllCardPointsandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The checkbox adapter calls this when the user changes the check state. It copies
        // isChecked into shouldUseAllCreditCardPoints, which fires onFieldChange case 2, and the
        // rebind that follows finds the box already matching.
        @Override
        public void onChange() {
            // Inverse of viewModel.shouldUseAllCreditCardPoints.get()
            //         is viewModel.shouldUseAllCreditCardPoints.set((java.lang.Boolean) callbackArg)
            boolean callbackArg = cbUseAllCardPoints.isChecked();
            // localize variables for thread safety
            // viewModel
            com.obvevex.teknosa.ui.payment.creditcard.CreditCardPaymentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.shouldUseAllCreditCardPoints != null
            boolean viewModelShouldUseAllCreditCardPointsJavaLangObjectNull = false;
            // viewModel.shouldUseAllCreditCardPoints
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelShouldUseAllCreditCardPoints = null;



            // Both the model and its field are checked for null; if either is missing, the user's
            // change stays only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelShouldUseAllCreditCardPoints = viewModel.getShouldUseAllCreditCardPoints();

                viewModelShouldUseAllCreditCardPointsJavaLangObjectNull = (viewModelShouldUseAllCreditCardPoints) != (null);
                if (viewModelShouldUseAllCreditCardPointsJavaLangObjectNull) {




                    viewModelShouldUseAllCreditCardPoints.set(((boolean) (callbackArg)));
                }
            }
        }
    };
    /**
     * Writes the current text of tietCardHolderName into newCreditCardHolderName after each edit.
     * getTextString turns the view's text into a String first.
     */
    private androidx.databinding.InverseBindingListener tietCardHolderNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newCreditCardHolderName.get()
            //         is viewModel.newCreditCardHolderName.set((java.lang.String) callbackArg)
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tietCardHolderName);
            // localize variables for thread safety
            // viewModel.newCreditCardHolderName
            androidx.databinding.ObservableField<java.lang.String> viewModelNewCreditCardHolderName = null;
            // viewModel
            com.obvevex.teknosa.ui.payment.creditcard.CreditCardPaymentViewModel viewModel = mViewModel;
            // viewModel.newCreditCardHolderName != null
            boolean viewModelNewCreditCardHolderNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewCreditCardHolderName = viewModel.getNewCreditCardHolderName();

                viewModelNewCreditCardHolderNameJavaLangObjectNull = (viewModelNewCreditCardHolderName) != (null);
                if (viewModelNewCreditCardHolderNameJavaLangObjectNull) {




                    viewModelNewCreditCardHolderName.set(((java.lang.String) (callbackArg)));
                }
            }
        }
    };
    /**
     * Same as the holder-name listener, but for tietCardPointEnter and creditCardPointsToBeUsed.
     * The entered points are stored as raw text and not parsed here.
     */
    private androidx.databinding.InverseBindingListener tietCardPointEnterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.creditCardPointsToBeUsed.get()
            //         is viewModel.creditCardPointsToBeUsed.set((java.lang.String) callbackArg)
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tietCardPointEnter);
            // localize variables for thread safety
            // viewModel
            com.obvevex.teknosa.ui.payment.creditcard.CreditCardPaymentViewModel viewModel = mViewModel;
            // viewModel.creditCardPointsToBeUsed != null
            boolean viewModelCreditCardPointsToBeUsedJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.creditCardPointsToBeUsed
            androidx.databinding.ObservableField<java.lang.String> viewModelCreditCardPointsToBeUsed = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCreditCardPointsToBeUsed = viewModel.getCreditCardPointsToBeUsed();

                viewModelCreditCardPointsToBeUsedJavaLangObjectNull = (viewModelCreditCardPointsToBeUsed) != (null);
                if (viewModelCreditCardPointsToBeUsedJavaLangObjectNull) {




                    viewModelCreditCardPointsToBeUsed.set(((java.lang.String) (callbackArg)));
                }
            }
        }
    };
    /**
     * Same pattern for tietNewCreditCardName and newCreditCardName; with a null model or null
     * field, the edit is not stored.
     */
    private androidx.databinding.InverseBindingListener tietNewCreditCardNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newCreditCardName.get()
            //         is viewModel.newCreditCardName.set((java.lang.String) callbackArg)
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tietNewCreditCardName);
            // localize variables for thread safety
            // viewModel.newCreditCardName != null
            boolean viewModelNewCreditCardNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newCreditCardName
            androidx.databinding.ObservableField<java.lang.String> viewModelNewCreditCardName = null;
            // viewModel
            com.obvevex.teknosa.ui.payment.creditcard.CreditCardPaymentViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewCreditCardName = viewModel.getNewCreditCardName();

                viewModelNewCreditCardNameJavaLangObjectNull = (viewModelNewCreditCardName) != (null);
                if (viewModelNewCreditCardNameJavaLangObjectNull) {




                    viewModelNewCreditCardName.set(((java.lang.String) (callbackArg)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newCreditCardHolderName
        flag 1 (0x2L): viewModel.newCreditCardName
        flag 2 (0x4L): viewModel.shouldUseAllCreditCardPoints
        flag 3 (0x8L): viewModel.creditCardPointsToBeUsed
        flag 4 (0x10L): viewModel.msisdn
        flag 5 (0x20L): viewModel.isShowMasterPassLinkView
        flag 6 (0x40L): viewModel.creditCardPointsAmountWithDescription
        flag 7 (0x80L): viewModel.shouldShowCreditCardPoints
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): all bindings (invalidateAll)
        flag 10 (0x400L): viewModel.isShowMasterPassLinkView.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isShowMasterPassLinkView.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.shouldShowCreditCardPoints.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.shouldShowCreditCardPoints.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
