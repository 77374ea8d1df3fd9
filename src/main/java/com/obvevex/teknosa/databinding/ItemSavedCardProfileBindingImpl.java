/*
 * Keeps a saved-card list row in step with its item view model. The card icon, name and number
 * come from three observable fields, and a click on the right-hand view calls the model's delete
 * handler. setViewModel, invalidateAll and the field-change callbacks record changes as bits in
 * mDirtyFlags, and each one asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views whose mask matches. Fields are watched through
 * registration slots 0 to 2, so onFieldChange must use the same slot numbers that executeBindings
 * passes to updateRegistration.
 */
package com.obvevex.teknosa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvevex.teknosa.BR;
import com.obvevex.teknosa.R;
import com.obvevex.teknosa.generated.callback.OnClickListener;

public class ItemSavedCardProfileBindingImpl extends ItemSavedCardProfileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Views found by id instead of by binding tag get fixed slots after the tagged ones: the
        // swipe layout at 5 and the dragged item at 6. That is why mapBindings is given seven
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayoutCreditCard, 5);
        sViewsWithIds.put(R.id.draggedItem, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x10, so
     * the first pass always fills every view and attaches the click listener.
     */
    private long mDirtyFlags = -1L;

    public ItemSavedCardProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-entry array: slots 0 to 4 come from the layout's tagged views,
        // and slots 5 and 6 come from sViewsWithIds. The private constructor picks views out of it
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemSavedCardProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable-field slots this binding watches, matching
        // localFieldId 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.zerobranch.layout.SwipeLayout) bindings[5]
        );
        this.appCompatImageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rightView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone is enough because every field mask in
            // executeBindings (0x19, 0x1a, 0x1c) includes it, so all three fields are reread and
            // the listener is set again.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns this layout has no such variable. A
        // value of the wrong type for viewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obvevex.teknosa.ui.profile.MasterPassSavedCardProfileItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvevex.teknosa.ui.profile.MasterPassSavedCardProfileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in the name, icon and number masks but not in the listener's 0x10. A new
            // model therefore refreshes all three views without resetting the click listener,
            // which reads mViewModel only when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration in executeBindings: 0 is the
        // card name, 1 the card icon, 2 the card number. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCardName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelCardIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelCardNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCardName(androidx.databinding.ObservableField<java.lang.String> viewModelCardName, int fieldId) {
        // Only BR._all, a change of the whole field value, marks the row dirty. Any other id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCardIcon(androidx.databinding.ObservableField<java.lang.Integer> viewModelCardIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCardNumber(androidx.databinding.ObservableField<java.lang.String> viewModelCardNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelCardIconGet = 0;
        java.lang.String viewModelCardNumberGet = null;
        java.lang.String viewModelCardNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCardName = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCardIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCardNumber = null;
        com.obvevex.teknosa.ui.profile.MasterPassSavedCardProfileItemViewModel viewModel = mViewModel;

        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being set adds fresh bits and schedules its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the card-name bit plus the view-model and full-refresh bits. For example, a
            // card-name change alone gives 0x1, which matches 0x19 but neither 0x1a nor 0x1c, so
            // only the name text is touched.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardName
                    viewModelCardName = viewModel.getCardName();
                }
                // Registering at slot 0 ties the current field to this binding, so its later
                // changes come back through onFieldChange. With no model, the name stays null and
                // the text view is set to null.
                updateRegistration(0, viewModelCardName);


                if (viewModelCardName != null) {
                    // read viewModel.cardName.get()
                    viewModelCardNameGet = viewModelCardName.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardIcon
                    viewModelCardIcon = viewModel.getCardIcon();
                }
                updateRegistration(1, viewModelCardIcon);


                if (viewModelCardIcon != null) {
                    // read viewModel.cardIcon.get()
                    viewModelCardIconGet = ViewDataBinding.safeUnbox(viewModelCardIcon.get());
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardNumber
                    viewModelCardNumber = viewModel.getCardNumber();
                }
                updateRegistration(2, viewModelCardNumber);


                if (viewModelCardNumber != null) {
                    // read viewModel.cardNumber.get()
                    viewModelCardNumberGet = viewModelCardNumber.get();
                }
            }
        }
        // The writes below use the same masks as the reads above, so a view is written only when
        // its value was just recomputed. Otherwise the locals still hold their defaults.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.obvevex.teknosa.utils.TSABindingAdaptersKt.setImageResource(this.appCompatImageView2, viewModelCardIconGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCardNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCardNumberGet);
        }
        // Only a full refresh reattaches the listener, and it is the same mCallback2 instance each
        // time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rightView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read when the click happens, not at bind time, so the latest value passed
        // to setViewModel handles the click.
        com.obvevex.teknosa.ui.profile.MasterPassSavedCardProfileItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any model is set, or after the model is set to null, does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemDeleteClick();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.cardName
        flag 1 (0x2L): viewModel.cardIcon
        flag 2 (0x4L): viewModel.cardNumber
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
