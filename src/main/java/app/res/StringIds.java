/*
 * Publishes integer identifiers for text strings as static final int fields. Some are compile-time
 * constants that are copied into the classes reading them; the rest are blank finals set once in
 * the static block. Values run gap-free from 2131886166 to 2131886192, and two much higher entries
 * follow.
 */
package app.res;

public final class StringIds {
    public static final int abc_action_bar_home_description = 2131886166;
    /**
     * Blank final set to 2131886167 below, one above the inline abc_action_bar_home_description.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131886168;
    public static final int abc_action_mode_done = 2131886169;
    public static final int abc_activity_chooser_view_see_all = 2131886170;
    public static final int abc_activitychooserview_choose_application = 2131886171;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    /**
     * Ten shortcut-label blank finals take the consecutive values 2131886174 to 2131886183.
     */
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131886184;
    public static final int abc_searchview_description_clear = 2131886185;
    public static final int abc_searchview_description_query = 2131886186;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131886188;
    public static final int abc_searchview_description_voice = 2131886189;
    public static final int abc_shareactionprovider_share_with = 2131886190;
    public static final int abc_shareactionprovider_share_with_application = 2131886191;
    public static final int abc_toolbar_collapse_description = 2131886192;
    /**
     * The numbering jumps from 2131886192 to 2131886658 and then to 2131886748, so the order holds
     * but adjacency does not.
     */
    public static final int search_menu_title = 2131886658;
    public static final int status_bar_notification_info_overflow = 2131886748;

    static {
        // Runs once at class initialization and must assign each blank final exactly once, or
        // compilation fails.
        abc_action_bar_up_description = 2131886167;
        abc_capital_off = 2131886172;
        abc_capital_on = 2131886173;
        abc_menu_alt_shortcut_label = 2131886174;
        abc_menu_ctrl_shortcut_label = 2131886175;
        abc_menu_delete_shortcut_label = 2131886176;
        abc_menu_enter_shortcut_label = 2131886177;
        abc_menu_function_shortcut_label = 2131886178;
        abc_menu_meta_shortcut_label = 2131886179;
        abc_menu_shift_shortcut_label = 2131886180;
        abc_menu_space_shortcut_label = 2131886181;
        abc_menu_sym_shortcut_label = 2131886182;
        abc_prepend_shortcut_label = 2131886183;
        // Set to 2131886187, the slot between the inline abc_searchview_description_query
        // (2131886186) and abc_searchview_description_submit (2131886188).
        abc_searchview_description_search = 2131886187;
    }
}
