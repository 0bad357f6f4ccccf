/*
 * Drawer order for a logged-out user: the same as Menu, but the final index holds MENU_LOGIN, so
 * getMenuAt(5) returns the login entry.
 */
package com.norlanex.ebox.adapter.menu;

public enum MenuLogin {

    MENU_LOGO(Menu.MENU_LOGO),
    MENU_EBOX_LIST(Menu.MENU_EBOX_LIST),
    MENU_EBOX_DISCOVERY(Menu.MENU_EBOX_DISCOVERY),
    MENU_CONFIGURATION(Menu.MENU_CONFIGURATION),
    MENU_HELP(Menu.MENU_HELP),
    MENU_LOGIN(Menu.MENU_LOGIN)
    ;

    private Menu menu;

    MenuLogin(Menu menu) {
        this.menu = menu;
    }

    public static Menu getMenuAt(int index) {
        return values()[index].menu;
    }

}
