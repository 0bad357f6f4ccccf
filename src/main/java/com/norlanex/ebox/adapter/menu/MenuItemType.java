/*
 * Drawer row kinds with their layouts. MenuAdapter uses the ordinal as the RecyclerView view type,
 * so the constant order matters.
 */
package com.norlanex.ebox.adapter.menu;

import com.norlanex.ebox.R;

public enum MenuItemType {

    LOGO(R.layout.adapter_menu_logo),
    EBOX_SELECTOR(R.layout.adapter_menu_ebox_selector),
    ITEM(R.layout.adapter_menu_item)
    ;

    private int layoutId;

    MenuItemType(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
