package com.obvevex.teknosa;

/** Variable ids of the app's bindings; each binding takes its view model as variable 1. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
