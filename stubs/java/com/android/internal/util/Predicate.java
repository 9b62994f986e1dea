// Stand-in for the hidden platform interface com.android.internal.util.Predicate, which ACRA 4.9.2's
// IOUtils still links against and which Android 15 (the Robolectric host) no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
