/*
 * Shows a scrolling FAQ list. onCreateView inflates the layout, binds the RecyclerView through
 * ButterKnife, and hands it a linear layout manager and an adapter built from two string lists
 * read from the arguments under "questions" and "descriptions". The Unbinder returned by the bind
 * is kept and released in onDestroyView, so the bound view field does not outlive the view.
 */
package com.norlanex.ebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.adapter.FaqsListAdapter;

import java.util.ArrayList;

public class FaqsFragment extends Fragment {
    @BindView(R.id.faq_list_view)
    RecyclerView faqListView;
    private Unbinder unbinder;

    public static final int INITIAL_INDEX = 0;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_faq, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The fragment must be created with an arguments bundle; without one, the next line's
        // lookup dereferences null.
        Bundle bundle = getArguments();
        ArrayList<String> questionsList = bundle.getStringArrayList("questions");
        ArrayList<String> descriptionsList = bundle.getStringArrayList("descriptions");
        faqListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        faqListView.setAdapter(new FaqsListAdapter(questionsList,descriptionsList));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
