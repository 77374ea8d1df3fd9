/*
 * Keeps a radio button's checked state in step with a NewCardItemViewModel's selected flag and
 * forwards clicks on the row to that view model. setViewModel and changes to the observed selected
 * field set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and redoes only the view work they call for. Clicks on the root layout go
 * through mCallback5 to _internalCallbackOnClick, which reads mViewModel at click time.
 */
package com.obvevex.teknosa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvevex.teknosa.BR;

public class ItemNewCardBindingImpl extends ItemNewCardBinding implements com.obvevex.teknosa.generated.callback.OnClickListener.Listener {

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
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemNewCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates two views: index 0 is the root ConstraintLayout and index 1 is the
        // radio button passed up to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: slot 0, the selected observable, which onFieldChange
        // matches.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.obvevex.teknosa.generated.callback.OnClickListener(this, 1);
        // Requests the first binding pass and replaces the all-ones starting value of mDirtyFlags
        // with just the 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that reattaches the click listener; it also falls inside the
                // 0x7 mask, so the checked state is read again.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel id is accepted; for any other id nothing is stored and false is
        // returned.
        if (BR.viewModel == variableId) {
            setViewModel((com.obvevex.teknosa.ui.payment.creditcard.savedcard.NewCardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvevex.teknosa.ui.payment.creditcard.savedcard.NewCardItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model; for example, setting one gives dirtyFlags 0x2, which
            // passes the 0x7 test but not the 0x4 test, so the radio button is refreshed while the
            // click listener is left as is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // BR._all means the whole field changed, which is how ObservableField.set notifies.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Taking and clearing the bits in one locked step means a change that lands during the
            // rest of this pass sets its bit again for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.obvevex.teknosa.ui.payment.creditcard.savedcard.NewCardItemViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelSelectedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                // Registers the current selected observable as local field 0, so its later set()
                // calls reach onFieldChange and set bit 0x1.
                updateRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obvevex.teknosa.ui.payment.creditcard.savedcard.NewCardItemViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
