/*
 * Builds one FAQ tab per category of a parsed FaqsJson. Each tab's title is a string resource
 * looked up by a name derived from the category title. Each tab's page is a FaqsFragment that gets
 * the category's questions and descriptions as two parallel string lists in its arguments.
 */
package com.norlanex.ebox.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norlanex.ebox.domain.entities.json.ebox.input.FaqsJson;
import com.norlanex.ebox.fragment.FaqsFragment;
import com.norlanex.ebox.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FaqsPagerAdapter extends FragmentStatePagerAdapter {

    private FaqsJson faqsJson;
    private int count;
    private Context context;

    public FaqsPagerAdapter(Context context, FragmentManager fm, FaqsJson faqsJson, int count) {

        super(fm);
        this.faqsJson = faqsJson;
        this.count = count;
        // The application context is kept instead of the context passed in, and it is used only
        // for title lookups.
        this.context = context.getApplicationContext();

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: a category titled "General" looks up the resource named "faqs_tab_general".
        // Locale.ROOT keeps the lowercasing the same on every device locale.
        return ContextUtils.getStringByName(context, "faqs_tab_" + faqsJson.getFaqs().get(position)
                .getTitle().toLowerCase(Locale.ROOT));
    }

    @Override
    public int getCount() {
        // The count is passed in separately and is not checked against faqsJson; each position
        // below it must exist in getFaqs() or title and page lookups fail.
        return count;
    }

    @Override
    public Fragment getItem(final int position) {
        List<String> questions = new ArrayList<String>();
        List<String> descriptions = new ArrayList<String>();
        // Questions and descriptions are appended together, so index i of both lists always
        // describes the same entry and the list adapter can pair them by position.
        for (FaqsJson.FaqsEntity.QuestionsEntity questionsEntity : faqsJson.getFaqs().get
                (position).getQuestions()) {
            questions.add(questionsEntity.getQuestion());
            descriptions.add(questionsEntity.getDescription());

        }

        Fragment fragment = new FaqsFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("questions", new ArrayList<String>(questions));
        args.putStringArrayList("descriptions", new ArrayList<String>(descriptions));
        fragment.setArguments(args);

        return fragment;
    }
}
