/*
 * Feeds a help wizard pager from pages added through addPages. Each page becomes a
 * HelpWizardFragment whose arguments carry the page's title, text, image, video, gravity and the
 * event type. The fragments are kept in a list, and that list sets both the page count and what
 * getItem returns.
 */
package com.norlanex.ebox.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norlanex.ebox.domain.entities.json.ebox.input.HelpWizardJson;
import com.norlanex.ebox.domain.event.Help.HelpWizardEvent;
import com.norlanex.ebox.fragment.help.HelpWizardFragment;

import java.util.ArrayList;

public class HelpWizardAdapter extends FragmentStatePagerAdapter {

    /**
     * Fragments are created up front in addPages and handed out as they are, rather than built on
     * demand in getItem.
     */
    private ArrayList<HelpWizardFragment> fragments = new ArrayList<>();

    public HelpWizardAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions at or past the count give null instead of throwing.
        return position < getCount() ? fragments.get(position) : null;
    }

    /**
     * Appends to the pages already present and never clears them, so calling it with two events
     * shows both sets of pages in order.
     */
    public void addPages(HelpWizardEvent helpWizardEvent) {
        for (HelpWizardJson.HelpWizardPageEntity page : helpWizardEvent.getHelpWizardJson().getPages()) {
            HelpWizardFragment fragment = new HelpWizardFragment();
            Bundle args = new Bundle();
            args.putString("title", page.getTitle());
            args.putString("text", page.getText());
            args.putString("image_resource", page.getImage_resource());
            args.putString("video_resource", page.getVideo_resource());
            args.putString("type", helpWizardEvent.getType());
            args.putString("gravity", page.getGravity());
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        // Needed so the pager re-reads getCount() and shows the appended pages.
        notifyDataSetChanged();
    }
}
