/*
 * Fills MenuViewHolder's title and icon with optional lookups, so a row layout without those ids
 * leaves the fields null instead of failing. unbind nulls both fields and drops the holder
 * reference. A second unbind throws IllegalStateException because the holder reference is already
 * gone.
 */
package com.norlanex.ebox.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlanex.ebox.R;

public class MenuViewHolder_ViewBinding implements Unbinder {

    private MenuViewHolder holder;

    public MenuViewHolder_ViewBinding(MenuViewHolder holder, View view) {
        this.holder = holder;
        holder.mTitle = Utils.findOptionalViewAsType(view, R.id.menu_title, "field 'mTitle'", TextView.class);
        holder.mIcon = Utils.findOptionalViewAsType(view, R.id.menu_icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MenuViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.mTitle = null;
            holder.mIcon = null;
        }

    }
}
