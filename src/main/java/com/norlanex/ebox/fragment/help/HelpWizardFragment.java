/*
 * Builds one page of a help wizard from string arguments. onCreate copies the arguments into
 * fields, and onCreateView picks a layout by type, resolves title and text by resource name, and
 * shows either a YouTube child fragment or a drawable looked up by name. The image is then
 * positioned in its RelativeLayout according to the gravity argument. The video child is added
 * only while the page is visible: at view creation if setUserVisibleHint(true) already ran, or
 * later when that hint arrives, with visibleToUser shared between the two paths. onDestroyView
 * releases the bindings made in onCreateView.
 */
package com.norlanex.ebox.fragment.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlanex.ebox.R;
import com.norlanex.ebox.fragment.BaseFragment;
import com.norlanex.ebox.util.ContextUtils;

/**
 * The fragment which contains an item from the Help Wizard.
 * It contains a {@link YoutubeFragment} when a video resource is given as parameter.
 * Or it contains an ImageView with an image resource loaded.
 */
public class HelpWizardFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView mTitleView;

    @BindView(R.id.text)
    TextView mTextView;

    @BindView(R.id.image)
    ImageView mImageView;

    /**
     * Bound as optional, so it is null when the inflated layout has no youtube_video frame; the
     * image branch checks for that before hiding it.
     */
    @Nullable
    @BindView(R.id.youtube_video)
    FrameLayout youtubeFrameLayout;

    private String title;
    private String text;
    private String type;
    private String imageResource;
    private String videoResource;
    private String gravity;
    private Unbinder unbinder;
    /**
     * Last value given to setUserVisibleHint; onCreateView reads it to decide whether to add the
     * video at once.
     */
    private boolean visibleToUser;

    public HelpWizardFragment() {
        // Required empty public constructor
    }

    /**
     * It adds a {@link YoutubeFragment} instance to "youtube_video" container.
     * It provides the resource of video to that fragment.
     */
    private void loadYoutubeFragment() {
        // The video name is passed under the same "video_resource" key that YoutubeFragment reads
        // in its onCreate.
        Fragment youtubeFragment = new YoutubeFragment();
        Bundle args = new Bundle();
        args.putString("video_resource", videoResource);
        youtubeFragment.setArguments(args);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace rather than add, so when both view creation and the visibility hint load the
        // video, the container holds a fresh child instead of two stacked players.
        transaction.replace(R.id.youtube_video, youtubeFragment);
        transaction.commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, and onCreateView then calls equals on type and
        // switches on gravity, which throw NullPointerException; callers are expected to supply
        // both keys.
        if (getArguments() != null) {
            text = getArguments().getString("text");
            title = getArguments().getString("title");
            imageResource = getArguments().getString("image_resource");
            videoResource = getArguments().getString("video_resource");
            type = getArguments().getString("type");
            gravity = getArguments().getString("gravity");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentActivity activity = getActivity();

        View itemView;
        // Only "help_wizard_on_boarding" selects the onboarding layout; any other type uses the
        // standard item layout.
        if (type.equals("help_wizard_on_boarding")) {
            itemView = inflater.inflate(R.layout.help_wizard_on_boarding_item, container,
                    false);
        } else {
            itemView = inflater.inflate(R.layout.help_wizard_item, container, false);
        }

        // Must run after inflation and before the bound views are used below; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, itemView);

        // text and title hold string resource names, not display text; ContextUtils resolves them
        // against the activity.
        mTextView.setText(ContextUtils.getStringByName(activity, text));
        mTitleView.setText(ContextUtils.getStringByName(activity, title));

        // A video resource takes precedence; the image is hidden even if an image resource was
        // also given.
        if (videoResource != null) {
            youtubeFrameLayout.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            // Covers the case where the visibility hint arrived before the view existed; otherwise
            // setUserVisibleHint loads the video later.
            if (visibleToUser) {
                loadYoutubeFragment();
            }
        } else {
            if (youtubeFrameLayout != null) {
                youtubeFrameLayout.setVisibility(View.GONE);
            }
            mImageView.setVisibility(View.VISIBLE);
            // The image resource is given by its drawable name
            Context context = getActivity();
            // getIdentifier finds the drawable id by name in the app package and returns 0 when no
            // drawable has that name.
            mImageView.setImageResource(context.getResources().getIdentifier(imageResource, "drawable",
                    context.getPackageName()));
        }

        // New WRAP_CONTENT params replace whatever layout params the image had from XML, so only
        // the rules added below apply.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // For example "CENTER_BOTTOM" adds ALIGN_PARENT_BOTTOM and CENTER_IN_PARENT; an
        // unrecognized value adds no rule, leaving the image at the parent's top left.
        switch (gravity) {
            case "RIGHT":
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case "CENTER_BOTTOM":
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case "BOTTOM_RIGHT":
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case "CENTER":
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
        }

        mImageView.setLayoutParams(params);
        return itemView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; unbinding the same binding twice throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);

        this.visibleToUser = visibleToUser;

        // Runs on each hint that makes a video page visible, so the player is recreated every time
        // the user returns to the page.
        if (videoResource != null && visibleToUser) {
            loadYoutubeFragment();
        }
    }
}
