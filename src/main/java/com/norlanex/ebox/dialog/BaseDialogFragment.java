package com.norlanex.ebox.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base {@code DialogFragment} class that always knows if it is added to the
 * {@code FragmentManager} or not.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Skips the show when a fragment with this tag is already in the manager, so repeated calls
     * never stack a second copy of the same dialog.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        manager.executePendingTransactions();
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }
}
