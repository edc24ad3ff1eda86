/*
 * Lists locally cached entries, read through SpUtil under the key "VideoDetInfo", grouped by
 * course and filtered to video or non-video entries by type. loadDatas first shows the empty
 * state, then reads the stored list. getPerentList groups it by course, getTypeList splits and
 * filters the groups, and the result goes to the adapter, with the empty state hidden when any
 * group matches. onResume, onRefresh, onLoadMore and the refresh button all call loadDatas.
 * setType should be called before loading: 1 picks videos, and any other value, including the
 * default 0, picks non-video entries.
 */
package com.lanravan.monsoonmusic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.activity.MyVideoSecondActivity;
import com.lanravan.monsoonmusic.adapter.VideoCanUseItemAdapter;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 缓存
 */

public class MyVideoFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.textReshre)
    TextView textReshre;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    /**
     * 1 selects video groups and any other value selects non-video groups. It is also passed on as
     * the "type" extra when a group is opened.
     */
    private int type;
    private VideoCanUseItemAdapter videoCanUseItemAdapter;

    @Override
    public int getRootViewId() {
        return R.layout.video_fragment;
    }

    @Override
    public void setViews() {
        // Sets a fixed empty-state text; loadDatas then replaces it with a text that depends on
        // type.
        initXRecyclerView();
        homeTextRefresh.setText("暂无缓存");
    }

    private void initXRecyclerView() {
        videoCanUseItemAdapter = new VideoCanUseItemAdapter(getActivity(), null);
        mRecyclerview.setAdapter(videoCanUseItemAdapter);
        final StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);//设置刷新样式
        mRecyclerview.setLoadingMoreProgressStyle(7);//设置加载样式
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mRecyclerview.setLoadingListener(this);
        // Load-more is off because the whole cached list is read at once; pull-to-refresh stays
        // on.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        videoCanUseItemAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, List items, int position) {
                // Each adapter item is a list of entries that share one course id, so the course
                // id is taken from its first element.
                List<VideoDetInfo> list = (List<VideoDetInfo>) items.get(position);
                Intent intent = new Intent(getActivity(), MyVideoSecondActivity.class);
                intent.putExtra("CourseId", list.get(0).getCourseId());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {

    }

    @Override
    public void initData() {
        loadDatas();
    }

    private void loadDatas() {
        // The empty state is shown first and hidden only when matching groups are found, so an
        // empty or missing cache leaves it visible.
        locatedRe.setVisibility(View.VISIBLE);
        homeTextRefresh.setText("暂无"+(type==1?"视频":"音频")+"缓存");
        homeButtonRefresh.setVisibility(View.VISIBLE);
        textReshre.setText("刷新");
        homeNoSuccessImage.setBackgroundResource(R.mipmap.no_project);

        // Reads the list stored under "VideoDetInfo". If it is null or empty, the empty state
        // stays. Either way the refresh ends.
        List<VideoDetInfo> dataList = SpUtil.getDataList(getContext(), "VideoDetInfo", VideoDetInfo.class);
        if (dataList != null && dataList.size() > 0) {
            List<List<VideoDetInfo>> list = getTypeList(dataList, type);
            if (list != null&&list.size()>0) {
                videoCanUseItemAdapter.appendAll(list);
                locatedRe.setVisibility(View.GONE);
                mRecyclerview.refreshComplete();
            } else {
                locatedRe.setVisibility(View.VISIBLE);
            }

        }
        // Ends the pull-to-refresh animation on every path, including when nothing matched.
        mRecyclerview.refreshComplete();

    }
    /**
     * Groups entries by course id, keeping the groups in order of each id's first appearance and
     * the entries in their original order. For course ids A, B, A the result is [[A1, A3], [B2]].
     * TextUtils.equals treats two null ids as equal, so entries with no course id form one group.
     */
    public List<List<VideoDetInfo>> getPerentList(List<VideoDetInfo> videoDetInfoList) {
        List<String> perentlist = new ArrayList<>();
        List<List<VideoDetInfo>> videoDetInfoObjectList = new ArrayList<>();
        List<String> listNew = new ArrayList<>();
        for (int j = 0; j < videoDetInfoList.size(); j++) {
            perentlist.add(videoDetInfoList.get(j).getCourseId());
        }
        for (int i = 0; i < perentlist.size(); i++) {
            if (!listNew.contains(perentlist.get(i))) {
                listNew.add(perentlist.get(i));
            }
        }
        for (int i = 0; i < listNew.size(); i++) {
            List<VideoDetInfo> ikVideoInfoListContent = new ArrayList<>();
            for (int j = 0; j < videoDetInfoList.size(); j++) {
                VideoDetInfo videoDetInfo = videoDetInfoList.get(j);
                if (TextUtils.equals(videoDetInfo.getCourseId(), listNew.get(i))) {
                    ikVideoInfoListContent.add(videoDetInfo);
                }
            }
            videoDetInfoObjectList.add(ikVideoInfoListContent);
        }
        return videoDetInfoObjectList;
    }
    /**
     * 返回数据类型
     *
     * @param list     所有数据
     * @param typeData 数据类型
     * @return list
     */
    public List<List<VideoDetInfo>> getTypeList(List<VideoDetInfo> list, int typeData) {
        // Splits each course group into its video and non-video entries and keeps a part only if
        // it is non-empty. For example, course A has one video and two other entries and course B
        // has one other entry: typeData 1 gives [[A video]], and any other value gives [[A other,
        // A other], [B other]].
        List<List<VideoDetInfo>> perents=getPerentList(list);
        List<List<VideoDetInfo>> listOut;
        List<List<VideoDetInfo>> listVideo = new ArrayList<>();
        List<List<VideoDetInfo>> listObject = new ArrayList<>();
        for (int i = 0; i < perents.size(); i++) {
            List<VideoDetInfo>  videoDetInfos=perents.get(i);
            List<VideoDetInfo> videoDetInfoListVideo = new ArrayList<>();
            List<VideoDetInfo> videoDetInfoListBlumeia = new ArrayList<>();
            for (int j = 0; j < videoDetInfos.size(); j++) {
                VideoDetInfo videoDetInfo = videoDetInfos.get(j);
                if (videoDetInfo.isVideo()) {
                    videoDetInfoListVideo.add(videoDetInfo);
                } else {
                    videoDetInfoListBlumeia.add(videoDetInfo);
                }
            }
            if (videoDetInfoListVideo.size() > 0) {
                listVideo.add(videoDetInfoListVideo);
            }
            if (videoDetInfoListBlumeia.size() > 0) {
                listObject.add(videoDetInfoListBlumeia);
            }
        }
        if (typeData == 1) {
            listOut = listVideo;
        } else {
            listOut = listObject;
        }
        return listOut;
    }

    @Override
    public void onRefresh() {
        loadDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the cache each time the fragment resumes, so entries stored in the meantime
        // appear.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        loadDatas();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @OnClick({R.id.homeButtonRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // Reloads only when CheckNetwork.NetWorkStatus returns true; otherwise the click
                // is ignored.
                if (CheckNetwork.NetWorkStatus(getContext())) {
                    onRefresh();
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView. loadDatas uses them without null checks, so it
        // needs a live view.
        ButterKnife.reset(this);
    }
    /**
     * Sets which kind of entries loadDatas shows; the new value applies from the next load.
     */
    public void setType(int type) {
        this.type = type;
    }
}
