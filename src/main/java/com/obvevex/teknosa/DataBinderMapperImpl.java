/*
 * Resolves a layout id to the binding class that wraps an inflated view, for layouts of this
 * package and of two other modules. Together the two arrays form one table: position i pairs a
 * layout name with its resource id. The switch maps the same position to a binding constructor, so
 * all three must stay in the same order. A lookup checks the view's root tag before it constructs
 * anything, and getLayoutId runs the reverse search, from tag to id.
 */
package com.obvevex.teknosa;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obvevex.teknosa.databinding.ItemInstallmentBindingImpl;
import com.obvevex.teknosa.databinding.ItemNewCardBindingImpl;
import com.obvevex.teknosa.databinding.ItemSavedCardBindingImpl;
import com.obvevex.teknosa.databinding.ItemSavedCardProfileBindingImpl;
import com.obvevex.teknosa.databinding.ViewCreditCardPaymentBindingImpl;
import com.obvevex.teknosa.databinding.ViewSaveCardBindingImpl;
import com.obvevex.teknosa.databinding.ViewUserCardsBindingImpl;
import app.core.common.databinding.WelcomeBinding;
import app.core.main.databinding.ActivityForgetPasswordValidateBinding;
import app.core.main.databinding.ActivityLoginBinding;
import app.core.main.databinding.ActivityRegisterBinding;

/**
 * Maps each data-bound layout to its binding, as the data-binding compiler would generate it. The
 * root of each layout carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each name must equal the layout file name, because the expected tag is built from it. For
     * example, index 0 expects the tag layout/item_installment_0.
     */
    private static final String[] LAYOUTS = {"item_installment", "item_new_card", "item_saved_card",
            "item_saved_card_profile", "view_credit_card_payment", "view_save_card", "view_user_cards",
            "activity_welcome", "activity_login", "activity_register", "activity_forger_password_validate"};
    private static final int[] IDS = {R.layout.item_installment, R.layout.item_new_card, R.layout.item_saved_card,
            R.layout.item_saved_card_profile, R.layout.view_credit_card_payment, R.layout.view_save_card, R.layout.view_user_cards,
            R.layout.activity_welcome, R.layout.activity_login, R.layout.activity_register, R.layout.activity_forger_password_validate};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // This is a linear search over eleven entries, and a layout id that is not in IDS falls
        // through to return null.
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] != layoutId) continue;
            Object tag = view.getTag();
            // For a known layout id, a missing or different tag is an error rather than a miss, so
            // it throws instead of returning null.
            if (!("layout/" + LAYOUTS[i] + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + LAYOUTS[i] + " is invalid. Received: " + tag);
            }
            switch (i) {
                case 0: return new ItemInstallmentBindingImpl(component, view);
                case 1: return new ItemNewCardBindingImpl(component, view);
                case 2: return new ItemSavedCardBindingImpl(component, view);
                case 3: return new ItemSavedCardProfileBindingImpl(component, view);
                case 4: return new ViewCreditCardPaymentBindingImpl(component, view);
                case 5: return new ViewSaveCardBindingImpl(component, view);
                case 6: return new ViewUserCardsBindingImpl(component, view);
                case 7: return new WelcomeBinding(component, view);
                case 8: return new ActivityLoginBinding(component, view);
                case 9: return new ActivityRegisterBinding(component, view);
                // The default covers only index 10, the last entry. A new entry needs its own case
                // before it, or the new layout would get this binding.
                default: return new ActivityForgetPasswordValidateBinding(component, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view of a multi-root layout is used, and a null or empty array gives
        // null.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (("layout/" + LAYOUTS[i] + "_0").equals(tag)) return IDS[i];
        }
        // An unknown tag, including null, gives 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only ids 1 and 0 have names; any other id gives null.
        return id == BR.viewModel ? "viewModel" : id == BR._all ? "_all" : null;
    }
}
