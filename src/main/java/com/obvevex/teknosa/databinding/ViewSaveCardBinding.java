/*
 * Declares the abstract binding type for the view_save_card layout. It holds the SaveCardViewModel
 * read by getViewModel and offers static inflate and bind helpers. Every helper without a
 * component argument forwards to its counterpart using DataBindingUtil's default component.
 */
package com.obvevex.teknosa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvevex.teknosa.R;
import com.obvevex.teknosa.ui.payment.savecard.SaveCardViewModel;

public abstract class ViewSaveCardBinding extends ViewDataBinding {
    @Bindable
    protected SaveCardViewModel mViewModel;

    protected ViewSaveCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SaveCardViewModel viewModel);

    @Nullable
    public SaveCardViewModel getViewModel() {
        return this.mViewModel;
    }

    @NonNull
    public static ViewSaveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSaveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding registered for
        // R.layout.view_save_card.
        return ViewDataBinding.<ViewSaveCardBinding>inflateInternal(inflater, R.layout.view_save_card, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSaveCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSaveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is not attached to any view
        // group and gets no layout params from a parent.
        return ViewDataBinding.<ViewSaveCardBinding>inflateInternal(inflater, R.layout.view_save_card, null, false, component);
    }

    public static ViewSaveCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSaveCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an existing view; the cast expects that view to have been
        // inflated from view_save_card.
        return (ViewSaveCardBinding) ViewDataBinding.bind(component, view, R.layout.view_save_card);
    }
}
