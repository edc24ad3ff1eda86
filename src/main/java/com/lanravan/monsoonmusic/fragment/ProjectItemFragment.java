/*
 * Shows a list of course items, passed in through setData, in a one-column grid, or an empty-state
 * panel when there are none. setData has to run before the view is set up, because setViews hands
 * type to the adapter. onCreateView binds the views, and each onResume or unhide goes through
 * loadDatas, which pushes the stored list into the adapter. Clicking an item stops playback and
 * opens the video page, or sends the user to login or to the buy page.
 */
package com.lanravan.monsoonmusic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.activity.LoginOtherActivity;
import com.lanravan.monsoonmusic.activity.ProjectBuyActivity;
import com.lanravan.monsoonmusic.activity.ProjectVideoDetActivity;
import com.lanravan.monsoonmusic.adapter.ZhanItemAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ProjectDetInfo;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.SystemUtil;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectItemFragment extends BaseFragment implements XRecyclerView.LoadingListener
    {


        @InjectView(R.id.recyclerview)
        RecyclerView mRecyclerview;
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.text_no)
        TextView textNo;
        @InjectView(R.id.nocontent_re)
        RelativeLayout nocontentRe;
        /**
         * Page counter changed by refresh and load-more.
         */
        private int page = 1;
        private List<ProjectDetInfo.CourseChildsBean> list;
        private String courseId;
        private String type;
        private ZhanItemAdapter zhanItemAdapter;

        @Override
        public int getRootViewId()
            {
                return R.layout.project_item;
            }

        @Override
        public void setViews()
            {
                initXRecyclerView();
                textNo.setText("暂无内容");
            }



    private void initXRecyclerView()
    {
        // The adapter starts with no data; items arrive later through appendAll in loadDatas.
        zhanItemAdapter = new ZhanItemAdapter(getActivity(),null);
        mRecyclerview.setAdapter(zhanItemAdapter);
        // type comes from setData, so it is null here if setData has not run yet.
        zhanItemAdapter.setType(type);
        // One span with vertical orientation gives a plain single-column list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        zhanItemAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener()
        {
            @Override
            public void onItemClick(View view, List list, int position)
            {
                // The cast holds because loadDatas only ever appends CourseChildsBean items.
                final ProjectDetInfo.CourseChildsBean bean = (ProjectDetInfo.CourseChildsBean) list.get(position);

                // The listener reads the type field when an item is clicked, so a later setData
                // call changes how clicks are handled. A null type fails this test and takes the
                // per-item branch below.
                if (TextUtils.equals(type, "1"))
                {
                    // Before leaving for the video page, a STOP event is posted. Any saved
                    // "showPlayer" bean gets playState 0 and is written back, so the stored player
                    // state matches the stopped playback.
                    EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
                    VideoDetInfo showPlayer = (VideoDetInfo) SpUtil.getBean(getContext(), "showPlayer");
                    if (showPlayer != null)
                    {
                        showPlayer.setPlayState(0);
                        SpUtil.saveBean(getContext(), "showPlayer", showPlayer);

                    }
                    Intent intent = new Intent(getActivity(), ProjectVideoDetActivity.class);
                    intent.putExtra("childId", bean.getChildId());
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("type", type);

                    startActivity(intent);

                } else
                {

                    Log.e("IsType",bean.getIsType()+"-----");
                    // Items whose isType is "0" or "2" open directly, the same as type "1". Any
                    // other value, null included, goes to the login or buy path.
                    if (TextUtils.equals(bean.getIsType(), "0") || TextUtils.equals(bean.getIsType(), "2"))
                    {
                        EventBus.getDefault().post(new EventBuss(EventBuss.STOP));
                        VideoDetInfo showPlayer = (VideoDetInfo) SpUtil.getBean(getContext(), "showPlayer");
                        if (showPlayer != null)
                        {
                            showPlayer.setPlayState(0);
                            SpUtil.saveBean(getContext(), "showPlayer", showPlayer);

                        }
                        Intent intent = new Intent(getActivity(), ProjectVideoDetActivity.class);
                        intent.putExtra("childId", bean.getChildId());
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("type", type);
                        startActivity(intent);
                    } else
                    {
                        //判断用户是否登录
                        if (!MyApplication.getInstance().isLogin())
                        {
                            // Only the login screen is opened; the clicked item is not carried
                            // along, so the user has to tap it again after logging in.
                            startActivity(new Intent(getContext(), LoginOtherActivity.class));
                        } else
                        {
                            // The buy page gets only courseId, not the clicked item's childId.
                            Intent intent = new Intent(getActivity(), ProjectBuyActivity.class);
                            intent.putExtra("courseId", courseId);
                            startActivity(intent);

                            //添加日志
                            sendlog("info", "当前课程用户未购买,进入购买页面", bean);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Every resume refills the adapter from the stored list.
        initData();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss buss)
    {
    }


    @Override
    public void initData() {
        loadDatas();
    }

    private void loadDatas() {
        // A null list and an empty list both show the empty-state panel and hide the list.
        if (list != null && list.size() > 0) {
            nocontentRe.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
            // appendAll gets the whole stored list each time loadDatas runs.
            zhanItemAdapter.appendAll(list);
        } else {
            nocontentRe.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadDatas();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            page = 1;
            loadDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields are bound from here until ButterKnife.reset in onDestroyView nulls them.
        // loadDatas and setViews touch these fields, so they need a live view.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Stores the references as given. A null or empty list shows the empty state on the next load.
     */
    public void setData(List<ProjectDetInfo.CourseChildsBean> list,String courseId,String type){
        this.list=list;
        this.courseId=courseId;
        this.type=type;
    }

        private void sendlog(String level, String content, ProjectDetInfo.CourseChildsBean bean)
        {
            // Sends a log entry with fixed class and tag names, device brand, model and OS
            // version, the user's mobile number, the current time, courseId and the item's
            // childId. It is called only from the logged-in branch, where user is read. Both
            // callbacks are empty, so success and failure alike are ignored.
            NetUtils.getInstance().writeLog(level, "ProjectItemFragment.class", "zhanItemAdapter", SystemUtil.getDeviceBrand(), SystemUtil.getSystemModel(), SystemUtil.getSystemVersion(), MyApplication.getInstance().user.getMobile(), "", content, DateUtil.getTime(), courseId, bean.getChildId(), "", "", "", "", "", new NetCallBack() {
                @Override
                public void onSuccess(String tag, String message, ResultModel resultModel)
                {

                }

                @Override
                public void onFail(String tag, String message, String error)
                {

                }
            }, String.class);
        }

    }
