/*
 * Stand-in for androidx.viewbinding (not served by the reachable registries): the interface the
 * checked-in binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
