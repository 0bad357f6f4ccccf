/*
 * Empty abstract base that adds no members to BaseEboxDetailFragment.
 */
package com.norlanex.ebox.fragment.eboxdetail;

public abstract  class RMSValuesBaseFragment extends BaseEboxDetailFragment {
}
