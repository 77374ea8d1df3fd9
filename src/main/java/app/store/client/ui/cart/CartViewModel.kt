package app.store.client.ui.cart

import android.content.Context
import androidx.lifecycle.ViewModel
import com.obvevex.teknosa.model.api.ApiClient

/** The cart screen's state kept across its steps: the API client they send through. */
class CartViewModel : ViewModel() {
    var apiClient: ApiClient? = null

    fun api(context: Context): ApiClient = apiClient ?: ApiClient(context).also { apiClient = it }
}
