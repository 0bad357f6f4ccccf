/*
 * Drawer order for a logged-in user: the same as Menu, but the final index holds MENU_LOGOUT, so
 * getMenuAt(5) returns the logout entry.
 */
package com.norlanex.ebox.adapter.menu;

public enum MenuLogout {

    MENU_LOGO(Menu.MENU_LOGO),
    MENU_EBOX_LIST(Menu.MENU_EBOX_LIST),
    MENU_EBOX_DISCOVERY(Menu.MENU_EBOX_DISCOVERY),
    MENU_CONFIGURATION(Menu.MENU_CONFIGURATION),
    MENU_HELP(Menu.MENU_HELP),
    MENU_LOGOUT(Menu.MENU_LOGOUT)
    ;

    private Menu menu;

    MenuLogout(Menu menu) {
        this.menu = menu;
    }

    public static Menu getMenuAt(int index) {
        return values()[index].menu;
    }

}
