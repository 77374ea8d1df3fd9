/*
 * Data-binding variable ids, which DataBinderMapperImpl.convertBrIdToString turns back into names.
 */
package com.obvevex.teknosa;

/** Variable ids of the app's bindings: the payment bindings take their view model as variable 1 (the account screens' bindings take theirs as 40). */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
