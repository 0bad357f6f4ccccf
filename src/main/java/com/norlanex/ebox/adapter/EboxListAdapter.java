/*
 * Shows Ebox entries in a RecyclerView, one row each with name, IP, an icon and an info button,
 * styled by the Page the list belongs to. onCreateViewHolder inflates a row and EboxViewHolder
 * binds its views through ButterKnife. onBindViewHolder fills those views from the list and
 * attaches fresh click handlers on every bind. A row click goes to an EboxClickListener built from
 * this adapter and the holder. An info click looks up the item through getEbox and passes it to
 * infoClickListener. When no info listener has been set, info clicks are dropped.
 */
package com.norlanex.ebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.activity.EboxSelectionFrom;
import com.norlanex.ebox.domain.entities.Ebox;

import java.util.ArrayList;
import java.util.List;

public class EboxListAdapter extends RecyclerView.Adapter {

    protected OnEboxClickListener eboxClickListener;
    OnEboxClickListener.OnInfoClickListener infoClickListener = null;
    /**
     * Only the no-argument constructor sets this to true, so only lists built that way grey out
     * names and IPs on the MY_EBOX page.
     */
    private boolean showGrayText = false;
    private List<Ebox> eboxes;
    /**
     * Chooses the bind branch: MY_EBOX shows cloud icons, WIFI shows a fixed wifi icon, and any
     * other page (HISTORIC) hides the info button and shows the last connection date.
     */
    private EboxSelectionPagerAdapter.Page page;

    public EboxListAdapter() {
        eboxes = new ArrayList<Ebox>();
        showGrayText = true;
        page = EboxSelectionPagerAdapter.Page.MY_EBOX;
    }

    public EboxListAdapter(List<Ebox> eboxes, EboxSelectionPagerAdapter.Page page,
                           EboxSelectionFrom from) {
        this.eboxes = eboxes;
        this.page = page;
    }

    @Override
    public int getItemCount() {
        return eboxes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final EboxViewHolder eboxViewHolder = (EboxViewHolder) holder;
        // Any bound view would do here; the name view is used only to reach a Context for colour
        // lookups.
        final Context context = ((EboxViewHolder) holder).mEboxName.getContext();

        eboxViewHolder.mEboxName.setText(eboxes.get(position).getName());
        eboxViewHolder.tvEboxIp.setText(eboxes.get(position).getEboxIp());
        // The position is read when the click happens, not when the row was bound, so a row that
        // has moved reports its current item. A position with no item (getEbox gives null) is
        // skipped.
        eboxViewHolder.rootView.setOnClickListener(new EboxClickListener(this, eboxViewHolder));
        eboxViewHolder.info.setOnClickListener(v -> {
            Ebox ebox = getEbox(eboxViewHolder.getAdapterPosition());
            if (infoClickListener != null && ebox != null) {
                infoClickListener.onInfoClick(ebox);
            }
        });

        // The icon is set in every branch before the shared tint at the end is applied, so every
        // icon gets the same colour filter.
        if (page == EboxSelectionPagerAdapter.Page.MY_EBOX) {


            if (eboxes.get(position).getIsConnectedThrougCM()) {
                eboxViewHolder.icon.setImageResource(R.drawable.ic_cloud_conection);
            } else {
                eboxViewHolder.icon.setImageResource(R.drawable.ic_cloud);
            }


            // The grey colour is only ever set here and never restored to another colour in this
            // method.
            if (showGrayText) {
                eboxViewHolder.mEboxName.setTextColor(ContextCompat.getColor(context,
                        R.color.lgray));
                eboxViewHolder.tvEboxIp.setTextColor(ContextCompat.getColor(context, R.color.lgray));
            }
        } else if (page == EboxSelectionPagerAdapter.Page.WIFI) {
            eboxViewHolder.icon.setImageResource(R.drawable.ic_wifi_off);
        } else {
            // The info button and date visibility are only changed in this branch, so the layout's
            // own defaults decide them on MY_EBOX and WIFI rows.
            eboxViewHolder.info.setVisibility(View.GONE);
            if (eboxes.get(position).getIsConnectedThrougCM()){
                eboxViewHolder.icon.setImageResource(R.drawable.ic_ultimes_conection);
            }else{
                eboxViewHolder.icon.setImageResource(R.drawable.ic_ultimes);
            }

            eboxViewHolder.connectionDate.setText(eboxes.get(position).getConnectionDate());
            eboxViewHolder.connectionDate.setVisibility(View.VISIBLE);
        }
        // Runs after the branch so the tint applies whichever drawable was just chosen.
        eboxViewHolder.icon.setColorFilter(ContextCompat.getColor(context,
                R.color.ebox_select_icons));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }


    public void setOnEboxClickListener(OnEboxClickListener listener) {
        this.eboxClickListener = listener;
    }


    public void setOnEboxInfoClickListener(OnEboxClickListener.OnInfoClickListener listener) {
        this.infoClickListener = listener;
    }

    /**
     * Returns null instead of throwing when the list is null or the position is negative or at or
     * beyond its size.
     */
    public Ebox getEbox(int position) {
        if (eboxes == null || position < 0 || eboxes.size() <= position) {
            return null;
        }
        return eboxes.get(position);
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to its parent itself; parent is
     * still passed so the row's layout params are resolved against it.
     */
    public EboxViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_ebox_list_item, parent, false);
        return new EboxViewHolder(itemView);
    }

    public interface OnEboxClickListener {

        public void onEboxClick(Ebox ebox);

        public interface OnInfoClickListener {

            public void onInfoClick(Ebox ebox);
        }
    }


    /**
     * Fields stay package-visible and non-final because the generated
     * EboxListAdapter$EboxViewHolder_ViewBinding writes them directly.
     */
    static class EboxViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ebox_status)
        TextView mEboxName;
        @BindView(R.id.tv_ebox_ip)
        TextView tvEboxIp;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.my_ebox_info)
        ImageView info;
        @BindView(R.id.last_connection_date)
        TextView connectionDate;
        private View rootView;

        EboxViewHolder(final View itemView) {
            super(itemView);
            rootView = itemView;
            // Must run after super() and after rootView is set; before this call the @BindView
            // fields are null.
            ButterKnife.bind(this, itemView);
        }
    }


}
