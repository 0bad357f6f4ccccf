/*
 * Backs the navigation drawer's RecyclerView. Position 0 is a logo row, position 1 shows the
 * current ebox, and later positions are Menu entries picked by ordinal. getItemViewType picks a
 * MenuItemType from the position, and onCreateViewHolder inflates that type's layout.
 * onBindViewHolder fills the row and attaches a MenuItemClickListener, which forwards the row's
 * Menu to the listener given to setOnMenuClickListener. The final slot shows login or logout
 * depending on whether the hosting BaseActivity reports a logged-in user.
 */
package com.norlanex.ebox.adapter.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.BaseActivity;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Starts as a copy of the given list plus the discovery listener's remote list; setEboxList
     * later replaces its contents.
     */
    private List<Ebox> eboxes;
    /**
     * The name view of the most recently bound selector row; its tag holds the selected ebox's IP.
     */
    private TextView selectedNameView;

    /**
     * Package-private so MenuItemClickListener can read it at click time; while null, clicks do
     * nothing.
     */
    OnMenuClickListener menuClickListener;

    public MenuAdapter(Context context, List<Ebox> eboxList) {
        this.context = context;
        this.eboxes = new ArrayList<>(eboxList);

        eboxes.addAll(ServiceLocator.getServiceLocator().getEboxDiscoveryListener().getRemoteShowedEboxList());

        int size = eboxes.size();

    }

    public void onEvent(BaseEvent baseEvent) {

    }

    /**
     * Seven constants minus one gives six rows, positions 0 to 5.
     */
    @Override
    public int getItemCount() {
        // Login and logout share the last slot
        return Menu.values().length - 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuHolder = (MenuViewHolder)holder;
        int itemType = getItemViewType(position);
        Menu menu = null;
        if(itemType == MenuItemType.ITEM.ordinal()) {
            // Position 5 (seven constants minus two) is the shared slot, and index 5 in MenuLogout
            // or MenuLogin is MENU_LOGOUT or MENU_LOGIN. Positions 2 to 4 map straight to
            // MENU_EBOX_DISCOVERY, MENU_CONFIGURATION and MENU_HELP.
            if(Menu.values().length-2 == position) { //Logic to avoid duplicating menu options
                if(context instanceof BaseActivity
                        && ((BaseActivity) context).isLoggedIn()) {
                    menu = MenuLogout.getMenuAt(position);
                }
                else if(context instanceof BaseActivity
                        && !((BaseActivity) context).isLoggedIn()) {
                    menu = MenuLogin.getMenuAt(position);
                }
            }
            else {
                menu = Menu.values()[position];
            }
            menuHolder.mTitle.setText(context.getString(menu.getText()));
            int res = menu.getIcon();
            menuHolder.mIcon.setImageResource(res);
        }
        // The current ebox is read on every bind, so a rebind after notifyDataSetChanged shows an
        // updated name.
        if(itemType == MenuItemType.EBOX_SELECTOR.ordinal()) {

            Ebox selectedEbox =  ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox();
            View view = menuHolder.getItemView();
            String eboxName = selectedEbox.getName();
            String currentEbox = selectedEbox.getName();
            selectedEbox.getIp();
            this.selectedNameView = view.findViewById(R.id.ebox_selected_name);
            this.selectedNameView.setText(eboxName);
            this.selectedNameView.setTag(selectedEbox.getIp());
        }

        // For the logo and selector rows, menu is still null here, so tapping them passes null to
        // onMenuClick.
        Menu itemMenu = menu;
        menuHolder.itemView.setOnClickListener(new MenuItemClickListener(this, itemMenu));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Reverses getItemViewType: the view type is a MenuItemType ordinal, so the enum order
        // must match the values returned there.
        MenuItemType type = MenuItemType.values()[viewType];
        int resId = type.getLayoutId();
        View eboxListAdapterView = layoutInflater.inflate(resId, parent, false);

        MenuViewHolder eboxHolder =  new MenuViewHolder(eboxListAdapterView);

        return eboxHolder;
    }

    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Refills the same list object, then has the RecyclerView rebind every row.
     */
    public void setEboxList(List<Ebox> eboxList) {

        int size = eboxList.size();

        this.eboxes.clear();
        this.eboxes.addAll(eboxList);

        notifyDataSetChanged();
    }

    /**
     * Position alone decides the row kind: 0 is the logo, 1 is the ebox selector, and anything
     * higher is a menu item.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:return MenuItemType.LOGO.ordinal();
            case 1:return MenuItemType.EBOX_SELECTOR.ordinal();
            default:return MenuItemType.ITEM.ordinal();
        }
    }
}
