// A stand-in for androidx.viewbinding.ViewBinding (not the real library, which no reachable
// registry serves): the one type every generated-style binding of the app implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
