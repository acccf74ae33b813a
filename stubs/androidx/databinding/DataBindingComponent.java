/*
 * Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent), which is not
 * served: the holder of instance binding adapters. No layout of the app uses instance adapters, so
 * it declares none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
