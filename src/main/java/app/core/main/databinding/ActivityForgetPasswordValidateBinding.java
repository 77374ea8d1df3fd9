/*
 * Maps five views of the password-reset layout and binds the form and the error to the view model
 * in variable 40. executeBindings registers the form flag and the error as observed fields 0 and
 * 1. A change to either, or a new view model, marks the binding dirty and requests a rebind, so
 * the views catch up on the next frame. The button hands the typed text to setPassword.
 */
package app.core.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obvevex.teknosa.R;

import app.core.main.ui.forgetpasswordvalidate.ForgetPasswordValidateViewModel;

/**
 * Data binding for activity_forger_password_validate: variable 40 is the view model, which shows
 * the new-password form and its error; the form's button sets the typed password through it.
 */
public class ActivityForgetPasswordValidateBinding extends ViewDataBinding {
  public static final int VIEW_MODEL = 40;

  /**
   * Maps each view id to its slot in the bindings array; the slots run 1 to 5, so mapBindings is
   * asked for 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.llNewPassword, 2);
    sViewsWithIds.put(R.id.etNewPassword, 3);
    sViewsWithIds.put(R.id.btnSetPassword, 4);
    sViewsWithIds.put(R.id.tvError, 5);
  }

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout llNewPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final Button btnSetPassword;

  @NonNull
  public final TextView tvError;

  @Nullable
  protected ForgetPasswordValidateViewModel mViewModel;

  /** True while the views do not show the view model's current values. */
  private boolean mDirty = true;

  public ActivityForgetPasswordValidateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityForgetPasswordValidateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields, matching the registrations 0 and 1 in executeBindings.
    super(bindingComponent, root, 2);
    progressBar = (ProgressBar) bindings[1];
    llNewPassword = (LinearLayout) bindings[2];
    etNewPassword = (EditText) bindings[3];
    btnSetPassword = (Button) bindings[4];
    tvError = (TextView) bindings[5];
    btnSetPassword.setOnClickListener(v -> {
      // The text is read when the button is clicked and passed untrimmed; refusing empty input is
      // left to the view model.
      if (mViewModel != null) mViewModel.setPassword(etNewPassword.getText().toString());
    });
    setRootTag(root);
  }

  public void setViewModel(@Nullable ForgetPasswordValidateViewModel viewModel) {
    mViewModel = viewModel;
    // With a null view model, the next rebind hides both the form and the error.
    invalidateAll();
  }

  @Nullable
  public ForgetPasswordValidateViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId != VIEW_MODEL) return false;
    setViewModel((ForgetPasswordValidateViewModel) variable);
    return true;
  }

  /** The form flag (local field 0) or the error (1) changed: show it on the next frame. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    mDirty = true;
    return true;
  }

  @Override
  protected void executeBindings() {
    mDirty = false;
    ObservableBoolean formVisible = mViewModel != null ? mViewModel.getPasswordFormVisible() : null;
    ObservableField<String> error = mViewModel != null ? mViewModel.getErrorMessage() : null;
    // Each pass moves observation to the current model's fields, and a null drops it, so a
    // replaced view model's changes stop arriving.
    updateRegistration(0, formVisible);
    updateRegistration(1, error);
    // No model and a false flag both give GONE, so the form stays hidden until validation sets the
    // flag.
    llNewPassword.setVisibility(formVisible != null && formVisible.get() ? View.VISIBLE : View.GONE);
    String message = error != null ? error.get() : null;
    tvError.setText(message);
    // Null and empty both hide the error, so errorMessage.set(null) before a request clears the
    // line.
    tvError.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirty;
  }
}
