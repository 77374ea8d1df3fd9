/*
 * Keeps one installment row's views in step with its view model through a bit set of dirty flags.
 * Setters and observable-field callbacks set bits under the instance lock and request a rebind;
 * executeBindings later takes and clears the bits and refreshes only the views whose flag group is
 * set. The model's four observable fields are registered in slots 0 to 3, so a change to one
 * arrives at onFieldChange with that slot number. A tap on the clickable container is routed
 * through numbered callback 1 to the model's onItemClick.
 */
package com.obvevex.teknosa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvevex.teknosa.BR;

public class ItemInstallmentBindingImpl extends ItemInstallmentBinding implements com.obvevex.teknosa.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no include table and no id table and finds views through
     * their layout tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each mboundViewN field is the view at index N of the bindings array; index 3 is the radio
     * button, which the parent class holds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * This is created once in the constructor with source id 1, and it is attached to mboundView2
     * only when flag 0x20 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemInstallmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 7 tagged views into an array indexed 0 to 6, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemInstallmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is one observable slot for each field registered in executeBindings: selected,
        // installmentCount, totalAmount and monthlyAmount.
        super(bindingComponent, root, 4
            , (android.widget.RadioButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, and the root then gets its own tag
        // so the library can map the root back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obvevex.teknosa.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts with all bits set, but this call replaces it with 0x20 before any
        // pass runs, so the first pass runs every block including the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 alone is enough because every mask in
                // executeBindings contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, a field change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable this layout accepts. Any other id returns false and
        // leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.obvevex.teknosa.ui.payment.creditcard.installment.InstallmentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvevex.teknosa.ui.payment.creditcard.installment.InstallmentItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x10 is in every mask except the listener's 0x20 check, so a new model rereads all
        // fields, re-registers them and refreshes texts, visibility and the checked state.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. An unknown slot
        // returns false and sets no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInstallmentCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMonthlyAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // Only BR._all, the whole-value change an ObservableField reports, marks the row dirty.
        // Other ids return false and leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This follows the same rule as the selected handler; bit 0x2 limits the next pass to the
     * installment-count text.
     */
    private boolean onChangeViewModelInstallmentCount(androidx.databinding.ObservableField<java.lang.String> ViewModelInstallmentCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 limits the next pass to the total-amount text in mboundView6.
     */
    private boolean onChangeViewModelTotalAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 limits the next pass to the monthly-amount text in mboundView5.
     */
    private boolean onChangeViewModelMonthlyAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelMonthlyAmount, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that lands mid-pass sets fresh
        // bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep null, false or 0 when the model is null. A null model therefore clears
        // the three texts and unchecks the radio button, and because position stays 0 it shows
        // mboundView1.
        java.lang.Boolean viewModelSelectedGet = null;
        java.lang.String viewModelInstallmentCountGet = null;
        com.obvevex.teknosa.ui.payment.creditcard.installment.InstallmentItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTotalAmountGet = null;
        int viewModelPositionInt0ViewVISIBLEViewGONE = 0;
        int viewModelPositionInt0 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInstallmentCount = null;
        boolean viewModelSelectedGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalAmount = null;
        boolean viewModelPositionInt0Boolean = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMonthlyAmount = null;
        java.lang.String viewModelMonthlyAmountGet = null;

        // 0x3f covers flags 0 to 5, and each inner mask is 0x30 (new model or full refresh) plus
        // one field bit. For example, if only totalAmount changed, dirtyFlags is 0x4, so only the
        // 0x34 block runs and only mboundView6 is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
                // Re-registering slot 0 points the listener at the current model's field, or drops
                // it when that field is null. After that, changes to an old model's field no
                // longer mark this row dirty.
                updateRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }


                    // unbox viewModel.selected.get(), null becomes false
                    viewModelSelectedGetBoolean = ViewDataBinding.safeUnbox(viewModelSelectedGet);
            }
            if((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.installmentCount
                        viewModelInstallmentCount = viewModel.getInstallmentCount();
                    }
                updateRegistration(1, viewModelInstallmentCount);


                if (viewModelInstallmentCount != null) {
                    // read viewModel.installmentCount.get()
                    viewModelInstallmentCountGet = viewModelInstallmentCount.get();
                }
            }
            if((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalAmount
                        viewModelTotalAmount = viewModel.getTotalAmount();
                    }
                updateRegistration(2, viewModelTotalAmount);


                if (viewModelTotalAmount != null) {
                    // read viewModel.totalAmount.get()
                    viewModelTotalAmountGet = viewModelTotalAmount.get();
                }
            }
            // position is read as a plain int and is never registered, so it is reread only when
            // the model is set or everything is invalidated. For example, position 0 gives VISIBLE
            // and position 2 gives GONE.
            if((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.position
                        viewModelPositionInt0 = viewModel.getPosition();
                    }


                    // read viewModel.position == 0
                    viewModelPositionInt0Boolean = (viewModelPositionInt0) == (0);
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelPositionInt0Boolean) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.position == 0 ? View.VISIBLE : View.GONE
                    viewModelPositionInt0ViewVISIBLEViewGONE = ((viewModelPositionInt0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monthlyAmount
                        viewModelMonthlyAmount = viewModel.getMonthlyAmount();
                    }
                updateRegistration(3, viewModelMonthlyAmount);


                if (viewModelMonthlyAmount != null) {
                    // read viewModel.monthlyAmount.get()
                    viewModelMonthlyAmountGet = viewModelMonthlyAmount.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView1.setVisibility(viewModelPositionInt0ViewVISIBLEViewGONE);
        }
        // The listener is attached only on a full invalidation. It reads mViewModel at click time,
        // so swapping models does not need it to be set again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelInstallmentCountGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMonthlyAmountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTotalAmountGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelSelectedGetBoolean);
        }
    }
    /**
     * sourceId is not checked because 1 is the only callback created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.obvevex.teknosa.ui.payment.creditcard.installment.InstallmentItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null model at click time makes the tap do nothing instead of throwing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel.installmentCount
        flag 2 (0x4L): viewModel.totalAmount
        flag 3 (0x8L): viewModel.monthlyAmount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.position != 0
        flag 7 (0x80L): viewModel.position == 0
    flag mapping end*/
}
