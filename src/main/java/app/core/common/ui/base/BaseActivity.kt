package app.core.common.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * A screen on a data-bound layout: onCreate shows [getLayoutId] through its binding, creates the
 * view model and puts it into the binding's variable [getScreenCode].
 */
abstract class BaseActivity<V : ViewModel, B : ViewDataBinding> : AppCompatActivity() {
    var binding: B? = null
        private set
    var currentViewModel: V? = null
        private set

    abstract fun getMvpView(): BaseActivity<*, *>
    abstract fun getScreenCode(): Int
    abstract val navigator: ActivityCallbacks
    abstract fun createViewModel(): V
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        currentViewModel = createViewModel()
        binding!!.setVariable(getScreenCode(), currentViewModel)
        binding!!.executePendingBindings()
    }
}
