/*
 * Binds the welcome layout's video view and three buttons, and sends each button's click to the
 * view model held in variable 40. The constructor maps the views once and wires the listeners
 * there, so a view model set later is still reached when a button is clicked. Nothing from the
 * view model is shown or observed, so the rebind hooks do no work and no binding is ever pending.
 */
package app.core.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvevex.teknosa.R;

import app.core.common.ui.welcome.WelcomeViewModel;

/**
 * Data binding for activity_welcome: its variable 40 is the view model, whose buttons' clicks go
 * to it.
 */
public class WelcomeBinding extends ViewDataBinding {
  public static final int VIEW_MODEL = 40;

  /**
   * Maps each view id to its slot in the bindings array; the slots run 1 to 4, so mapBindings is
   * asked for 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.videoView, 1);
    sViewsWithIds.put(R.id.btnWelcomeLogin, 2);
    sViewsWithIds.put(R.id.btnWelcomeRegister, 3);
    sViewsWithIds.put(R.id.btnWelcomeContinue, 4);
  }

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final Button btnWelcomeLogin;

  @NonNull
  public final Button btnWelcomeRegister;

  @NonNull
  public final Button btnWelcomeContinue;

  @Nullable
  protected WelcomeViewModel mViewModel;

  public WelcomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, since nothing here watches the view model.
    super(bindingComponent, root, 0);
    videoView = (VideoView) bindings[1];
    btnWelcomeLogin = (Button) bindings[2];
    btnWelcomeRegister = (Button) bindings[3];
    btnWelcomeContinue = (Button) bindings[4];
    // Each listener reads mViewModel when clicked, so a click before setViewModel, or after the
    // view model is set to null, does nothing.
    btnWelcomeLogin.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onLoginClick(); });
    btnWelcomeRegister.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onRegisterClick(); });
    btnWelcomeContinue.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onContinueClick(); });
    setRootTag(root);
  }

  public void setViewModel(@Nullable WelcomeViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false; a non-null value of another type throws ClassCastException at
    // the cast.
    if (variableId != VIEW_MODEL) return false;
    setViewModel((WelcomeViewModel) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
