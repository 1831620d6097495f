// Stand-in for org.byteam.superadapter (not served by any registry here): only what the app calls.
package org.byteam.superadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** The holder of one row, with setters for the row's views by id. */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) itemView.findViewById(id);
    }

    public SuperViewHolder setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    public SuperViewHolder setTextColor(int id, int color) {
        ((TextView) findViewById(id)).setTextColor(color);
        return this;
    }
}
