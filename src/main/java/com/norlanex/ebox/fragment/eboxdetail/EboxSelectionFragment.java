/*
 * Abstract page of a device-selection pager that lists Ebox entries and lets the user connect to
 * one. onCreate reads the page index and origin from the arguments and registers on the event bus,
 * and onDetach unregisters. reloadPage picks the source from the page: stored history goes
 * straight to onEboxesLoaded, while Wi-Fi discovery and the remote list request only start work
 * whose results arrive later. onEboxesLoaded switches between the list and an empty-state view
 * chosen for the page, and stops both refresh spinners.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.BaseActivity;
import com.norlanex.ebox.activity.EboxSelectionActivity;
import com.norlanex.ebox.activity.EboxSelectionFrom;
import com.norlanex.ebox.adapter.EboxListAdapter;
import com.norlanex.ebox.adapter.EboxSelectionPagerAdapter;
import com.norlanex.ebox.customviews.EboxList;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.MyEBOXEvent;
import com.norlanex.ebox.service.myebox.event.RemoteEBoxListTask;
import com.norlanex.ebox.util.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

public abstract class EboxSelectionFragment extends Fragment {

    /**
     * Set only in onAttach when the host context implements OnEboxInfoClickListener; every info
     * click is forwarded to it.
     */
    private OnEboxInfoClickListener infoClickListener;

    @BindView(R.id.ebox_list)
    EboxList mEboxRecycler;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.swipe_refresh_empty_layout)
    SwipeRefreshLayout swipeRefreshEmptyLayout;

    @BindView(R.id.ic_empty_results)
    ImageView icEmptyResults;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Unbinder unbinder;

    /**
     * List shown by showEboxes(null) when the activity is created; reloadPage empties it before
     * each reload.
     */
    protected List<Ebox> eboxes = new ArrayList<>();
    /**
     * Index into EboxSelectionPagerAdapter.Page, read from ARG_PAGE; it decides the data source,
     * the click behaviour and the empty-state text.
     */
    protected int page;
    private EboxSelectionFrom from;

    private void showEboxes(List<Ebox> eboxes) {
        if (eboxes == null) {
            // A null argument falls back to the fragment's own list, which is how the first
            // display at activity creation works.
            mEboxRecycler.setEboxes(this.eboxes, EboxSelectionPagerAdapter.Page.fromIndex(page), from);

        } else {
            mEboxRecycler.setEboxes(eboxes, EboxSelectionPagerAdapter.Page.fromIndex(page), from);
        }

        mEboxRecycler.setOnEboxClickListener(new EboxListAdapter.OnEboxClickListener() {
            @Override
            public void onEboxClick(Ebox ebox) {

                // The host must be an EboxSelectionActivity; with any other activity this cast
                // fails.
                EboxSelectionActivity activity = (EboxSelectionActivity) getActivity();

                activity.connectToEbox(ebox);

                EboxSelectionPagerAdapter.Page pageType = EboxSelectionPagerAdapter.Page.fromIndex(page);
                // Only picks from the MY_EBOX page are recorded with the discovery listener as
                // shown remote devices.
                if(pageType.equals(EboxSelectionPagerAdapter.Page.MY_EBOX)) {
                    ServiceLocator.getServiceLocator().getEboxDiscoveryListener().addRemoteShowedEbox(ebox);
                }
            }
        });

        mEboxRecycler.setOnEboxInfoClickListener(new EboxListAdapter.OnEboxClickListener.OnInfoClickListener() {
            @Override
            public void onInfoClick(Ebox ebox) {
                infoClickListener.onInfoClick(ebox);
            }
        });
    }

    protected void loadRemoteEboxes() {
        // The stored login is sent with the request; the answer is not handled in this method.
        String login = SharedPreferencesManager.getString(getActivity(), "login");
        EboxEventBus.postEvent(new MyEBOXEvent(new RemoteEBoxListTask(login)));
    }

    public void reloadPage(EboxSelectionPagerAdapter.Page page) {
        if(eboxes != null) {
            // The field list is emptied before any reload; ordinals other than 0, 1 and 2 then do
            // nothing else.
            eboxes.clear();
        }
        // Pages are told apart by their position in EboxSelectionPagerAdapter.Page
        switch (page.ordinal()) {
            case 0:
                onEboxesLoaded(getHistoricMYeBOX());
                break;
            case 1:
                // Discovery and the remote request only start work here; the list changes when
                // their results come back.
                ServiceLocator.getServiceLocator().getEboxDiscoveryListener().startDiscovery(getActivity());
                break;
            case 2:
                loadRemoteEboxes();
                break;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both the list layout and the empty layout reload the same page, so pull-to-refresh still
        // works while the empty state is shown.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadPage(EboxSelectionPagerAdapter.Page.fromIndex(page));
            }
        });

        swipeRefreshEmptyLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadPage(EboxSelectionPagerAdapter.Page.fromIndex(page));
            }
        });

        showEboxes(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnEboxInfoClickListener) {
            infoClickListener = (OnEboxInfoClickListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must not be null. A missing ARG_PAGE reads as 0, and a missing ARG_FROM
        // falls back to SPLASH_SCREEN.
        this.page = getArguments().getInt("ARG_PAGE");
        this.from = (EboxSelectionFrom) getArguments().getSerializable("ARG_FROM");
        if (from == null) {
            from = EboxSelectionFrom.SPLASH_SCREEN;
        }

        // The fragment stays subscribed from creation until it is detached, which includes periods
        // when it has no view.
        EboxEventBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ebox_selection, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EboxEventBus.unregister(this);
    }

    public List<Ebox> getHistoricMYeBOX() {
        return SharedPreferencesManager.getHistoricEboxes(getContext());
    }

    protected void showEmptyState() {
        // Page 0 shows the no-recent-connections text and page 1 the no-Wi-Fi text. Any other page
        // depends on whether a BaseActivity host reports a logged-in user.
        switch (EboxSelectionPagerAdapter.Page.fromIndex(page).ordinal()) {

            case 0:
                tvTitle.setText(R.string.no_recent_connections);
                icEmptyResults.setImageResource(R.drawable.img_ultimesconexions_unvailable);
                break;
            case 1:
                tvTitle.setText(R.string.no_ebox_on_this_wifi);
                icEmptyResults.setImageResource(R.drawable.img_wifi_unvailable);
                break;
            default:
                if (getContext() instanceof BaseActivity && ((BaseActivity) getContext()).isLoggedIn()) {
                    tvTitle.setText(R.string.no_results_on_my_ebox);
                    icEmptyResults.setImageResource(R.drawable.img_ebox_unvailable);
                } else {
                    tvTitle.setText(R.string.not_logged_in);
                    icEmptyResults.setImageResource(R.drawable.empty_view);
                }
                break;
        }

        tvTitle.setTextColor(getResources().getColor(R.color.ebox_select_empty));
        icEmptyResults.setColorFilter(getResources().getColor(R.color.ebox_select_empty));
        swipeRefreshEmptyLayout.setVisibility(View.VISIBLE);
        mEboxRecycler.setVisibility(View.GONE);
    }

    public void onEboxesLoaded(List<Ebox> eboxes) {
        // Null and empty lists both lead to the empty state. A non-empty list is shown only if the
        // recycler is bound and has an adapter; otherwise it is dropped.
        if (eboxes == null || eboxes.isEmpty()) {
            showEmptyState();
        } else if (mEboxRecycler != null && mEboxRecycler.getAdapter() != null) {
            swipeRefreshEmptyLayout.setVisibility(View.GONE);
            mEboxRecycler.setVisibility(View.VISIBLE);
            showEboxes(eboxes);
        }

        // Both spinners stop on every path, whichever layout started the refresh.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshEmptyLayout.setRefreshing(false);
    }

    public interface OnEboxInfoClickListener {
        void onInfoClick(Ebox ebox);
    }
}
