// Stand-in for org.byteam.superadapter (not served by any registry here): only what the app calls.
package org.byteam.superadapter;

import android.view.View;

/** Told when a row of a SuperAdapter is tapped. */
public interface OnItemClickListener {
    void onItemClick(View itemView, int viewType, int position);
}
