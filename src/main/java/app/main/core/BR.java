/*
 * Integer ids that data-binding variables are set by; each binding's setVariable compares against
 * viewModel.
 */
package app.main.core;

/** Variable ids of this package's data bindings. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 40;
}
