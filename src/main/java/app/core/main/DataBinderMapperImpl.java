package app.core.main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvevex.teknosa.R;

import app.core.common.databinding.WelcomeBinding;
import app.core.main.databinding.ActivityForgetPasswordValidateBinding;
import app.core.main.databinding.ActivityLoginBinding;
import app.core.main.databinding.ActivityRegisterBinding;

/**
 * Maps the account screens' data-bound layouts (welcome, login, register, password reset) to their
 * bindings. The root of each layout carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String[] LAYOUTS = {"activity_welcome", "activity_login", "activity_register",
            "activity_forger_password_validate"};
    private static final int[] IDS = {R.layout.activity_welcome, R.layout.activity_login, R.layout.activity_register,
            R.layout.activity_forger_password_validate};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] != layoutId) continue;
            Object tag = view.getTag();
            if (!("layout/" + LAYOUTS[i] + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + LAYOUTS[i] + " is invalid. Received: " + tag);
            }
            switch (i) {
                case 0: return new WelcomeBinding(component, view);
                case 1: return new ActivityLoginBinding(component, view);
                case 2: return new ActivityRegisterBinding(component, view);
                default: return new ActivityForgetPasswordValidateBinding(component, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (("layout/" + LAYOUTS[i] + "_0").equals(tag)) return IDS[i];
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == ActivityLoginBinding.VIEW_MODEL ? "viewModel" : null;
    }
}
