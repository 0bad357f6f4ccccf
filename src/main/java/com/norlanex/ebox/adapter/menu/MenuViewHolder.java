/*
 * Holds one drawer row's views. ButterKnife.bind fills mTitle and mIcon through
 * MenuViewHolder_ViewBinding, and getItemView exposes the row root so the selector row can find
 * its own name view.
 */
package com.norlanex.ebox.adapter.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;

public class MenuViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.menu_title)
    TextView mTitle;

    @BindView(R.id.menu_icon)
    ImageView mIcon;

    View itemView;

    public MenuViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public View getItemView() {
        return itemView;
    }

}
