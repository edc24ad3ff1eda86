package com.lanravan.monsoonmusic.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: inflates getRootViewId() once and hands the same root view back
 * when the view is re-created (e.g. by a ViewPager), so subclasses bind the same views again; once
 * the subclass has first bound its views runs setViews() and initData(), once per fragment.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    private View rootView;

    private boolean viewsSet;

    public abstract int getRootViewId();

    public abstract void setViews();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(getRootViewId(), container, false);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!viewsSet) {
            viewsSet = true;
            setViews();
            initData();
        }
    }
}
