/*
 * Fills one saved-card row from a MasterPassSavedCardItemViewModel: card name and number go into
 * two text views, the card icon into an image view, and the selected flag into a radio button. Row
 * clicks and clicks on a second image are routed to the view model. Each of the four observable
 * fields, plus setViewModel and invalidateAll, owns one bit in mDirtyFlags. executeBindings
 * snapshots and clears the bits, then re-reads and re-registers only the fields whose masks match.
 * Clicks from both listeners meet in _internalCallbackOnClick and are told apart by source id.
 */
package com.obvevex.teknosa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvevex.teknosa.BR;

public class ItemSavedCardBindingImpl extends ItemSavedCardBinding implements com.obvevex.teknosa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemSavedCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds six views: 0 is the root layout, 1 the radio button, 2 and 5 the two
        // image views, and 3 and 4 the text views for name and number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSavedCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are watched, slots 0 to 3 for selected, cardName, cardIcon and
        // cardNumber, in the same order onFieldChange switches on.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RadioButton) bindings[1]
            );
        this.appCompatImageView2.setTag(null);
        this.appCompatImageView3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.obvevex.teknosa.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.obvevex.teknosa.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones starting value with the single 0x20 bit, which still passes
        // every mask below, so the first pass fills all views and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that reattaches click listeners; it lies in every field
                // mask (0x31, 0x32, 0x34, 0x38), so a full invalidate also re-reads all four
                // fields.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel is refused with false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.obvevex.teknosa.ui.payment.creditcard.savedcard.MasterPassSavedCardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvevex.teknosa.ui.payment.creditcard.savedcard.MasterPassSavedCardItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a new view model and is part of each field's mask, so all four fields are
            // read again from it and re-registered. The listeners are not touched because 0x20
            // stays clear.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration in executeBindings; an id
        // outside 0 to 3 is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCardName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCardIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelCardNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // BR._all means the whole field changed. Each field sets its own bit: 0x1 selected, 0x2
        // name, 0x4 icon, 0x8 number.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardName(androidx.databinding.ObservableField<java.lang.String> ViewModelCardName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelCardNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock lets a change arriving mid-pass set its bit again
            // for a later pass.
            mDirtyFlags = 0;
        }
        com.obvevex.teknosa.ui.payment.creditcard.savedcard.MasterPassSavedCardItemViewModel viewModel = mViewModel;
        java.lang.String viewModelCardNumberGet = null;
        java.lang.Boolean viewModelSelectedGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCardIconGet = 0;
        java.lang.String viewModelCardNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCardName = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCardIcon = null;
        java.lang.Integer viewModelCardIconGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCardNumber = null;

        // 0x3f is the union of all six bits, so this outer test only skips the reads when nothing
        // is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked case: after selected.set(...) the flags are 0x1. 0x1 & 0x31 is nonzero, so
            // this block runs, while 0x32, 0x34 and 0x38 all give zero, leaving the other fields
            // unread and their views unchanged.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                // Re-registering on each pass moves the watch on slot 0 to whatever selected
                // observable the current view model returns.
                updateRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardName
                    viewModelCardName = viewModel.getCardName();
                }
                // Slot 1; with a null view model or a null field, the name stays null and the text
                // view is given null.
                updateRegistration(1, viewModelCardName);


                if (viewModelCardName != null) {
                    // read viewModel.cardName.get()
                    viewModelCardNameGet = viewModelCardName.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardIcon
                    viewModelCardIcon = viewModel.getCardIcon();
                }
                // Slot 2 for the icon; a null icon value unboxes to 0, and that 0 is passed on to
                // setImageResource.
                updateRegistration(2, viewModelCardIcon);


                if (viewModelCardIcon != null) {
                    // read viewModel.cardIcon.get()
                    viewModelCardIconGet = viewModelCardIcon.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cardIcon.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCardIconGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardIconGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardNumber
                    viewModelCardNumber = viewModel.getCardNumber();
                }
                // Slot 3; the card number goes to mboundView4 unchanged, with no formatting here.
                updateRegistration(3, viewModelCardNumber);


                if (viewModelCardNumber != null) {
                    // read viewModel.cardNumber.get()
                    viewModelCardNumberGet = viewModelCardNumber.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Uses the same 0x34 mask as the read above, so the image is only set when the icon
            // value was freshly computed and not left at its default 0.
            com.obvevex.teknosa.utils.TSABindingAdaptersKt.setImageResource(this.appCompatImageView2, androidxDatabindingViewDataBindingSafeUnboxViewModelCardIconGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.appCompatImageView3.setOnClickListener(mCallback4);
            // Listeners are attached only under 0x20, which invalidateAll sets. They read
            // mViewModel when clicked, so a later setViewModel needs no new listeners.
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCardNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCardNumberGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null selected value is shown as unchecked because safeUnbox turned it into false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases read mViewModel at click time and do nothing when it is null; an unknown
        // source id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obvevex.teknosa.ui.payment.creditcard.savedcard.MasterPassSavedCardItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obvevex.teknosa.ui.payment.creditcard.savedcard.MasterPassSavedCardItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Only the appCompatImageView3 listener, source id 2, reaches the delete
                    // handler.
                    viewModel.onItemDeleteClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
