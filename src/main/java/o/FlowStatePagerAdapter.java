/*
 * Backs a fragment pager with an ordered list of pages, each wrapping a FlowState. A page's
 * fragment is built by the factory only when the pager first asks for that position. It is then
 * stored on the page, so later requests return the same instance. Page titles fall back to the
 * page name, and names fall back to an empty string.
 */
package o;

import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

import java.util.ArrayList;

public final class FlowStatePagerAdapter extends BasePagerAdapter {
    private final ArrayList<FlowPage> flowStates;

    public final void addFlowState(FlowState flowState, int newPosition) {
        NullChecks.checkParameterNotNull(flowState, "flowState");
        // Inserting shifts the pages at and after newPosition up by one, and a position outside 0
        // to size makes the list throw.
        this.flowStates.add(newPosition, new FlowPage(flowState, null, null, null, 14));
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        FlowPage item = this.flowStates.get(position);
        NullChecks.checkValueNotNull(item, "mFlowStateList[position]");
        FlowPage page = item;
        BaseFragment fragment = page.getFragment();
        if (fragment != null) {
            return (androidx.fragment.app.Fragment) fragment;
        }
        FlowFragmentFactory factory = FlowFragmentFactory.INSTANCE;
        BaseFragment newFragment = FlowFragmentFactory.createFragment(this.flowStates.get(position).getFlowState());
        newFragment.setShouldSendEvent(false);
        page.setFragment(newFragment);
        return (androidx.fragment.app.Fragment) newFragment;
    }

    @Override
    public int getCount() {
        return this.flowStates.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title falls back to the name, which may itself be null.
        if (TextChecks.isNullOrEmpty((CharSequence) this.flowStates.get(position).getTitle())) {
            return this.flowStates.get(position).getName();
        }
        return this.flowStates.get(position).getTitle();
    }

    @Override
    public String getPageName(int position) {
        if (this.flowStates.get(position).getName() != null) {
            String name = this.flowStates.get(position).getName();
            NullChecks.checkNotNull((Object) name);
            return name;
        }
        return "";
    }

    public FlowStatePagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        NullChecks.checkParameterNotNull(fragmentManager, "fm");
        this.flowStates = new ArrayList<>();
    }
}
