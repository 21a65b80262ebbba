package android.viewbinding;

import android.view.View;

/** Stands in for androidx/android.viewbinding's ViewBinding: a binding that has a root view. */
public interface ViewBinding {
    View getRoot();
}
