/*
 * Supplies the five chart pages of an Ebox detail pager, choosing portrait or landscape fragments
 * from the flag given at construction. Pages 0 to 3 are RMS values, RMS graph, harmonics and
 * waveform. Page 4 depends on the global measure state read from ServiceLocator: EVQ in HISTORY,
 * phasor otherwise. getChartType and getPageTitle follow the same position layout, and titles
 * switch text with the measure state. requestPhasorReload and requestEvqReload set flags that
 * getItemPosition consumes, so the pager drops and rebuilds that one page the next time it
 * re-queries positions.
 */
package com.norlanex.ebox.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.ChartType;
import com.norlanex.ebox.domain.entities.business.MEASURE_STATE;
import com.norlanex.ebox.fragment.eboxdetail.EVQLandscapeFragment;
import com.norlanex.ebox.fragment.eboxdetail.EVQPortraitFragment;
import com.norlanex.ebox.fragment.eboxdetail.HarmonicsLandscapeFragment;
import com.norlanex.ebox.fragment.eboxdetail.HarmonicsPortraitFragment;
import com.norlanex.ebox.fragment.eboxdetail.PhasorLandscapeFragment;
import com.norlanex.ebox.fragment.eboxdetail.PhasorPortraitFragment;
import com.norlanex.ebox.fragment.eboxdetail.RMSLandscapeFragment;
import com.norlanex.ebox.fragment.eboxdetail.RMSPortraitFragment;
import com.norlanex.ebox.fragment.eboxdetail.RMSValuesLandscapeFragment;
import com.norlanex.ebox.fragment.eboxdetail.RMSValuesPortraitFragment;
import com.norlanex.ebox.fragment.eboxdetail.WaveformLandscapeFragment;
import com.norlanex.ebox.fragment.eboxdetail.WaveformPortraitFragment;

public class EboxPageAdapter extends FragmentStatePagerAdapter {

    /**
     * One slot per page position, filled by getItem each time the pager asks for a fragment; the
     * array is read back only by getItem's own return.
     */
    private Fragment fragments[] = new Fragment[5];
    private Context context;
    private boolean landscape;
    /**
     * Set by the request methods and cleared by getItemPosition on the first matching fragment it
     * sees.
     */
    private boolean phasorResetPending = false;
    private boolean evqResetPending = false;

    public EboxPageAdapter(FragmentManager fm, boolean landscape, Context context) {
        super(fm);
        clearFragments();
        this.landscape = landscape;
        this.fragments = new Fragment[5];
        this.context = context;
    }

    /**
     * FragmentStatePagerAdapter asks this for each live page when positions are re-queried, as on
     * notifyDataSetChanged. POSITION_NONE makes it destroy that page and call getItem again, which
     * then builds a page that fits the current measure state. Clearing the flag on the first match
     * means one request rebuilds one fragment, and a request made while no matching fragment is
     * alive stays pending until one appears.
     */
    @Override
    public int getItemPosition(Object object) {

        if (phasorResetPending && (object instanceof PhasorPortraitFragment
                || object instanceof PhasorLandscapeFragment)) {
            phasorResetPending = false;
            return POSITION_NONE;
        }
        if (evqResetPending && (object instanceof EVQPortraitFragment
                || object instanceof EVQLandscapeFragment)) {
            evqResetPending = false;
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page 4 resolves through the measure state: in REAL_TIME or RECORDING getChartType gives
        // PHASOR and phasor titles, in HISTORY it gives EVQ and EVQ titles.
        switch (getChartType(position)) {

            case HARMONICS_PORTRAIT:
            case HARMONICS:
                return getStateTitle(R.string.title_harmonic_realtime, R.string
                        .title_harmonic_history, R.string
                        .title_harmonic_recording);

            case WAVEFORM_PORTRAIT:
            case WAVEFORM:
                return getStateTitle(R.string.title_waveform_realtime, R.string
                        .title_waveform_history, R.string
                        .title_waveform_recording);

            case EVQ:
                return getStateTitle(R.string.title_evq_realtime, R.string
                        .title_evq_history, R.string
                        .title_evq_history);
            case PHASOR:
                return getStateTitle(R.string.title_phasor_realtime, R.string
                        .title_phasor_realtime, R.string
                        .title_phasor_recording);
            case RMS_PORTRAIT_VALUES:
            case RMS_VALUES:
                return getStateTitle(R.string.title_rms_values, R.string.title_rms_values_history, R
                        .string.title_rms_values_recording);
            case RMS_PORTRAIT_GRAPH:
            case RMS_GRAPH:
                return getStateTitle(R.string.title_rms_chart_realtime, R.string
                        .title_rms_chart_history, R.string.title_rms_chart_recording);
            // Reached only by chart types not listed above; it falls back to the RMS values
            // titles.
            default:
            	return getStateTitle(R.string.title_rms_values, R.string
      					 .title_rms_values_history, R.string.title_rms_values_recording);
        }
    }

    /**
     * A new fragment is built on every call, stored in its slot and returned. Only position 4
     * differs between the two state branches: HISTORY gives an EVQ fragment, any other state gives
     * a phasor fragment. The pager only asks for positions below getCount(), which are the five
     * slots in the array.
     */
    @Override
    public Fragment getItem(int position) {
        if (ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentMeasureState()
                == MEASURE_STATE.HISTORY) {
            if (landscape) {
                switch (position){
                    case 0:
                        fragments[position] = new RMSValuesLandscapeFragment();
                        break;
                    case 1:
                        fragments[position] = new RMSLandscapeFragment();
                        break;
                    case 2:
                        fragments[position] = new HarmonicsLandscapeFragment();
                        break;
                    case 3:
                        fragments[position] = new WaveformLandscapeFragment();
                        break;
                    case 4:
                        fragments[position] = new EVQLandscapeFragment();
                        break;
                    default:
                        break;
                }
            } else {
                switch (position) {
                    case 0:
                        fragments[position] = new RMSValuesPortraitFragment();
                        break;
                    case 1:
                        fragments[position] = new RMSPortraitFragment();
                        break;
                    case 2:
                        fragments[position] = new HarmonicsPortraitFragment();
                        break;
                    case 3:
                        fragments[position] = new WaveformPortraitFragment();
                        break;
                    case 4:
                        fragments[position] = new EVQPortraitFragment();
                        break;
                    default:
                        break;
                }}
        } else {
            if (landscape) {
                switch (position){
                    case 0:
                        fragments[position] = new RMSValuesLandscapeFragment();
                        break;
                    case 1:
                        fragments[position] = new RMSLandscapeFragment();
                        break;
                    case 2:
                        fragments[position] = new HarmonicsLandscapeFragment();
                        break;
                    case 3:
                        fragments[position] = new WaveformLandscapeFragment();
                        break;
                    case 4:
                        fragments[position] = new PhasorLandscapeFragment();
                        break;
                    default:
                        break;
                }
            } else {
                switch (position) {
                    case 0:
                        fragments[position] = new RMSValuesPortraitFragment();
                        break;
                    case 1:
                        fragments[position] = new RMSPortraitFragment();
                        break;
                    case 2:
                        fragments[position] = new HarmonicsPortraitFragment();
                        break;
                    case 3:
                        fragments[position] = new WaveformPortraitFragment();
                        break;
                    case 4:
                        fragments[position] = new PhasorPortraitFragment();
                        break;
                    default:
                        break;
                }
            }
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return 5;
    }

    public void clearFragments() {
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = null;
        }
    }

    /**
     * Example: position 1 gives RMS_GRAPH in landscape and RMS_PORTRAIT_GRAPH in portrait, while
     * position 4 gives PHASOR in REAL_TIME or RECORDING and EVQ in HISTORY or any other state.
     * Out-of-range positions fall back to RMS_VALUES whatever the orientation.
     */
    public ChartType getChartType(int position) {
        switch (position) {
            case 0:
                return landscape ? ChartType.RMS_VALUES : ChartType.RMS_PORTRAIT_VALUES;

            case 1:
                return landscape ? ChartType.RMS_GRAPH : ChartType.RMS_PORTRAIT_GRAPH;

            case 2:
                return landscape ? ChartType.HARMONICS : ChartType.HARMONICS_PORTRAIT;

            case 3:
                return landscape ? ChartType.WAVEFORM : ChartType.WAVEFORM_PORTRAIT;

            case 4:
                MEASURE_STATE currentMeasureState =
                        ServiceLocator.getServiceLocator().getGlobalApplicationInfo()
                        .getCurrentMeasureState();
                return (currentMeasureState == MEASURE_STATE.REAL_TIME
                        || currentMeasureState == MEASURE_STATE.RECORDING) ? ChartType
                        .PHASOR : ChartType.EVQ;

            default:
                return ChartType.RMS_VALUES;
        }
    }

    /**
     * Reads the state through getCurrentMeasure().getState(), not getCurrentMeasureState() as
     * getItem and getChartType do. Any state other than REAL_TIME or HISTORY, RECORDING included,
     * gives the recording string.
     */
    protected String getStateTitle(int realtime, int history, int recording) {
        MEASURE_STATE measureState = ServiceLocator.getServiceLocator()
                .getGlobalApplicationInfo()
                .getCurrentMeasure().getState();

        if (measureState == MEASURE_STATE.REAL_TIME) {
            return context.getString(realtime);
        } else if (measureState == MEASURE_STATE.HISTORY) {
            return context.getString(history);
        } else {
            return context.getString(recording);
        }

    }

    /**
     * Takes effect only when the pager next calls getItemPosition, which this method does not
     * trigger.
     */
    public void requestEvqReload() {
        evqResetPending = true;
    }

    public void requestPhasorReload() {
        phasorResetPending = true;
    }
}
