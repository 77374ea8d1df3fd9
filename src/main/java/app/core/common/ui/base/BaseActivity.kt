/*
 * Subclasses supply the layout, the binding variable id and the view model, and onCreate needs
 * them in that order, because the variable can only be set once the binding exists. The activity
 * also registers itself in the shared NetworkListenerHolder on resume. It answers every notice
 * with the same long toast, whatever the context or intent.
 */
package app.core.common.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.core.common.helper.network.NetworkListenerHolder
import app.core.common.util.network.NetworkStateListener
import com.obvevex.teknosa.R

/**
 * A screen on a data-bound layout: onCreate shows [getLayoutId] through its binding, creates the
 * view model and puts it into the binding's variable [getBindingVariable]. While resumed, it is the
 * screen that hears of a lost connection.
 */
abstract class BaseActivity<V : ViewModel, B : ViewDataBinding> : AppCompatActivity(), NetworkStateListener {
    var binding: B? = null
        private set
    var currentViewModel: V? = null
        private set

    abstract fun getMvpView(): BaseActivity<*, *>
    abstract fun getBindingVariable(): Int
    abstract val navigator: ActivityCallbacks
    abstract fun createViewModel(): V
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        currentViewModel = createViewModel()
        // The view model is created before this line, and executePendingBindings applies it now
        // rather than on the next frame.
        binding!!.setVariable(getBindingVariable(), currentViewModel)
        binding!!.executePendingBindings()
    }

    override fun onResume() {
        super.onResume()
        NetworkListenerHolder.getInstance().set(this)
    }

    override fun onPause() {
        // Clears the holder only while it still points here, so a screen that resumed in front
        // first is not dropped by this pause.
        if (NetworkListenerHolder.getInstance().get() === this) NetworkListenerHolder.getInstance().set(null)
        super.onPause()
    }

    override fun onNetworkStateChanged(context: Context?, intent: Intent?) {
        Toast.makeText(this, R.string.network_connection_lost, Toast.LENGTH_LONG).show()
    }
}
