package com.norlanex.ebox.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.settings.SettingsActivity;
import com.norlanex.ebox.adapter.EboxPageAdapter;
import com.norlanex.ebox.adapter.menu.Menu;
import com.norlanex.ebox.adapter.menu.MenuAdapter;
import com.norlanex.ebox.adapter.menu.OnMenuClickListener;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.PageChangedEvent;
import com.norlanex.ebox.domain.event.StateChangeEvent;
import com.norlanex.ebox.domain.event.settings.ErrorSaveSettingEvent;
import com.norlanex.ebox.service.EBOXEvent;
import com.norlanex.ebox.service.ebox.tasks.measure.MeasureListTask;
import com.norlanex.ebox.util.ContextUtils;
import com.norlanex.ebox.util.SharedPreferencesManager;

/**
 * The eBox detail screen: a side menu and five chart pages. Each page shown sets the toolbar title
 * and the chart type the live feed requests.
 */
public class EboxDetailActivity extends BaseWifiConnectedActivity implements OnMenuClickListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.loading)
    View mLoading;

    @BindView(R.id.menu_list)
    RecyclerView mMenuList;

    private DetailDrawerToggle toggle;
    private EboxPageAdapter pageAdapter;
    private MenuAdapter menuAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Pages are rebuilt from the current measure, never restored from a saved pager state.
        super.onCreate(null);
        setContentView(R.layout.activity_ebox_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toggle = new DetailDrawerToggle(this, this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        mToolbar.setOnTouchListener(new DetailSwipeListener(this, this));
        mLoading.setOnTouchListener(new DetailTouchBlocker(this));

        menuAdapter = new MenuAdapter(this, SharedPreferencesManager.getHistoricEboxes(this));
        menuAdapter.setOnMenuClickListener(this);
        mMenuList.setLayoutManager(new LinearLayoutManager(this));
        mMenuList.setAdapter(menuAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position);
            }
        });
        setPageAdapter(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE, 0);

        // The dashboard page takes the measure list, so it is asked for once the pager has made
        // its pages.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                reloadData();
            }
        });
        getEboxApplication().trackScreen("eBox Detail Screen");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        toggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login row turns into logout after a login, and back.
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * setAdapter puts the pager back on page 0 and setCurrentItem reports only a change of page,
     * so the page shown is announced here once. The adapter makes a new page visible before adding
     * it, and the chart pages need their activity then: the pages up to the one shown are added
     * first, then the pager keeps one page either side again.
     */
    private void setPageAdapter(boolean landscape, int position) {
        pageAdapter = new EboxPageAdapter(getSupportFragmentManager(), landscape, this);
        mViewPager.setAdapter(pageAdapter);
        if (position != 0) {
            mViewPager.setOffscreenPageLimit(position);
            mViewPager.setCurrentItem(position, false);
            mViewPager.setOffscreenPageLimit(1);
        } else {
            onPageShown(0);
        }
    }

    private void onPageShown(int position) {
        ChartType chartType = pageAdapter.getChartType(position);
        EboxEventBus.postEvent(new PageChangedEvent(chartType));
        ServiceLocator.getServiceLocator().getThreadPooledEBOXService().setCurrentEventType(chartType);
        setPageTitle(position);
    }

    private void setPageTitle(int position) {
        setToolbarTitle(pageAdapter.getPageTitle(position).toString());
        toggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        toggle.onConfigurationChanged(newConfig);
        setPageAdapter(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE, mViewPager.getCurrentItem());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (isMenuOpen()) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
        }
    }

    /**
     * A new measure state swaps page 4 between phasors and EVQ and changes the titles. The selector
     * sets the landscape RMS values feed, so the page shown is announced again: its feed is set and
     * it loads the new measure.
     */
    public void onEventMainThread(StateChangeEvent event) {
        pageAdapter.requestPhasorReload();
        pageAdapter.requestEvqReload();
        pageAdapter.notifyDataSetChanged();
        onPageShown(mViewPager.getCurrentItem());
    }

    /**
     * The device refused a measure's start, stop or deletion; shown as the settings screens show
     * a refused setting.
     */
    public void onEventMainThread(ErrorSaveSettingEvent event) {
        if (!isInBackground()) {
            hideProgress();
            showErrorDialog(ContextUtils.getErrorMessage(this, event));
        }
    }

    @Override
    public void onMenuClick(Menu menu) {
        // The logo and eBox selector rows carry no menu.
        if (menu == null) {
            return;
        }
        mDrawerLayout.closeDrawer(GravityCompat.START);
        switch (menu) {
            case MENU_EBOX_DISCOVERY:
                startActivity(EboxSelectionActivity.newIntent(this, EboxSelectionFrom.EBOX_DETAIL_ACTIVITY));
                break;
            case MENU_CONFIGURATION:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case MENU_HELP:
                startActivity(HelpMenuActivity.createIntent(this));
                break;
            case MENU_LOGIN:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case MENU_LOGOUT:
                logout();
                break;
            default:
                break;
        }
    }

    public void reloadData() {
        showProgress();
        EboxEventBus.postEvent(new EBOXEvent(new MeasureListTask()));
    }

    public void showNextPage() {
        int next = mViewPager.getCurrentItem() + 1;
        if (next < pageAdapter.getCount()) {
            mViewPager.setCurrentItem(next);
        }
    }

    boolean shouldConsumeTouch() {
        return mLoading.getVisibility() == View.VISIBLE;
    }

    public boolean isMenuOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /**
     * The loading overlay is this screen's progress; each page shows its own. The base class
     * would toggle the first page's progress view instead.
     */
    @Override
    public void showProgress() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean isEboxDetailOpened() {
        return true;
    }
}
