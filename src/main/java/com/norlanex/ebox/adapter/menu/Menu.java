/*
 * Drawer entries in display order, each pairing a drawable id with a string id. MenuAdapter maps
 * row positions onto these ordinals, so reordering the constants reorders the drawer.
 */
package com.norlanex.ebox.adapter.menu;

import com.norlanex.ebox.R;

public enum Menu {

    /**
     * The logo and ebox-list rows use their own layouts, and the adapter never reads the zero ids.
     */
    MENU_LOGO(0,0),
    MENU_EBOX_LIST(0,0),
    MENU_EBOX_DISCOVERY(R.drawable.ic_menu_discover,R.string.menu_my_ebox),
    MENU_CONFIGURATION(R.drawable.ic_menu_configuration_bg,R.string.menu_configuration),
    MENU_HELP(R.drawable.ic_menu_help_bg,R.string.menu_help),
    MENU_LOGOUT(R.drawable.ic_menu_logout_bg,R.string.action_logout),
    MENU_LOGIN(R.drawable.ic_menu_login_bg,R.string.action_login)
    ;

    private int icon;
    private int text;

    Menu(int icon, int text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public int getText() {
        return text;
    }
}
