/*
 * Wraps a plain function as a LiveData Observer, so function objects such as the list updaters can
 * observe directly.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * match each other in observer lookups.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is Observer<*> || other !is FunctionAdapter -> false
        else -> functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
