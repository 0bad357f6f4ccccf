/*
 * Lists FAQ entries in a RecyclerView as question and description pairs taken from two parallel
 * lists of string resource names. Each row inflates a layout with a question and a description
 * view, and binding resolves both names to text through ContextUtils.getStringByName.
 */
package com.norlanex.ebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlanex.ebox.R;
import com.norlanex.ebox.util.ContextUtils;

import java.util.List;

public class FaqsListAdapter extends RecyclerView.Adapter {

    private List<String> questions;
    private List<String> descriptions;

    public FaqsListAdapter(List<String> questions, List<String> descriptions) {
        this.questions = questions;
        this.descriptions = descriptions;
    }


    @Override
    public int getItemCount() {
        // Only the questions list sets the count, so descriptions needs an entry at each of those
        // indices or binding fails on the missing index.
        return questions.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        FaqViewHolder faqViewHolder = (FaqViewHolder) holder;
        Context context = faqViewHolder.questionView.getContext();
        // The list entries are resource names rather than display text; the text shown comes from
        // resolving each name against the row's Context.
        faqViewHolder.questionView.setText(ContextUtils.getStringByName(context,
                questions.get(position)));
        faqViewHolder.descriptionView.setText(ContextUtils.getStringByName(context,
                descriptions.get(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }


    public FaqViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_faq_list_item, parent, false);
        return new FaqViewHolder(itemView);
    }

    public class FaqViewHolder extends RecyclerView.ViewHolder {
        public TextView questionView;
        public TextView descriptionView;
        public View rootView;

        /**
         * Views are looked up once here so that binding a recycled row does no further
         * findViewById calls.
         */
        public FaqViewHolder(final View itemView) {
            super(itemView);
            rootView = itemView;
            questionView = (TextView) rootView.findViewById(R.id.question);
            descriptionView = (TextView) rootView.findViewById(R.id.description);
        }
    }


}
