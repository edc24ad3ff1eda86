package com.lanravan.monsoonmusic.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: inflates getRootViewId(), and once the subclass has bound its
 * views runs setViews() and initData().
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    public abstract int getRootViewId();

    public abstract void setViews();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        return inflater.inflate(getRootViewId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setViews();
        initData();
    }
}
