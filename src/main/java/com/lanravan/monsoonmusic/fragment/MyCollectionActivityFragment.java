/*
 * Lists the user's collected activities in a pull-to-refresh, load-more list, and lets a long
 * press ask whether to remove one. The page counter is shared by every loading path. onResume,
 * onRefresh, onHiddenChanged and the retry button set it to 1 before loading, onLoadMore
 * increments it, and a failed load steps it back. Page 1 replaces the adapter contents and later
 * pages are appended. Views are bound in onCreateView and released in onDestroyView, so the
 * network callbacks check for null views before touching them.
 */
package com.lanravan.monsoonmusic.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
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

import cn.jpush.android.api.JPushInterface;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.activity.ActivityDetActivity;
import com.lanravan.monsoonmusic.activity.LoginActivity;
import com.lanravan.monsoonmusic.adapter.ActivityAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseFragment;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.ActivityInfo;
import com.lanravan.monsoonmusic.bean.ProjectDetInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.CheckNetwork;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.ScreenUtils;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;
import com.lanravan.monsoonmusic.view.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class MyCollectionActivityFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    //数据填充
    private ActivityAdapter activityAdapter;
    /**
     * 1-based page number sent with each list request. Every loading path reads it, so it must be
     * set before loadDatas runs.
     */
    private int page = 1;
    @InjectView(R.id.homeNoSuccessImage)
    ImageView homeNoSuccessImage;
    @InjectView(R.id.homeTextRefresh)
    TextView homeTextRefresh;
    @InjectView(R.id.homeButtonRefresh)
    RelativeLayout homeButtonRefresh;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;

    public MyCollectionActivityFragment() {
        // Required empty public constructor
    }

    @Override
    public int getRootViewId() {
        // This layout must contain every id the injector binds, because each lookup there is
        // required.
        return R.layout.video_fragment;
    }

    @Override
    public void setViews() {
        // The adapter must exist before any load result arrives, because onSuccess calls clear and
        // append on it. The empty-state text, image and retry button start blank or hidden and are
        // filled in only by a successful load.
        initXRecyclerView();
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);
    }

    private void initXRecyclerView() {
        // The adapter starts with no data. Results come in only through clear and append in
        // onSuccess.
        activityAdapter = new ActivityAdapter(getActivity(), null);
        mRecyclerview.setAdapter(activityAdapter);
        // A staggered grid with a single vertical column lays the items out as a plain list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(staggeredGridLayoutManager);
        // Pull-down calls this fragment's onRefresh and scrolling to the end calls its onLoadMore.
        mRecyclerview.setLoadingListener(this);
        mRecyclerview.setLoadingMoreEnabled(true);
        mRecyclerview.setPullRefreshEnabled(true);
        activityAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, List list, int position) {
                // The listener receives the adapter's list, so position indexes it directly. Only
                // the activity id is passed on to the detail screen.
                ActivityInfo activityInfo= (ActivityInfo) list.get(position);
                Intent intent=new Intent(getActivity(), ActivityDetActivity.class);
                intent.putExtra("activityId",activityInfo.getActivityId());
                startActivity(intent);
            }
        });
        activityAdapter.setOnItemLongClickListener(new MyBaseAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemClick(View itemView, List list, int position) {
                // A custom dialog asks for confirmation. Cancel only closes it, and sure closes it
                // and then calls collect for this item.
                final ActivityInfo activityInfo= (ActivityInfo) list.get(position);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View currentProjectLayout= inflater.inflate(R.layout.high_opinion_dialog_layout, null, false);
                final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setView(currentProjectLayout).create();
                TextView content= (TextView) currentProjectLayout.findViewById(R.id.content);
                TextView cancle= (TextView) currentProjectLayout.findViewById(R.id.cancle);
                TextView sure= (TextView) currentProjectLayout.findViewById(R.id.sure);
                content.setText("确定取消收藏?");
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        collect(activityInfo);
                    }
                });
                dialog.show();
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner44);
                // The width is three quarters of the screen, computed with integer division first.
                // On a 1080-pixel screen, 1080/4 = 270 and 270*3 = 810. A 1081-pixel screen also
                // gives 810.
                dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(getContext())/4*3, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the fragment resumes, so the list is replaced.
        page = 1;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss event) {

    }

    @Override
    public void initData() {
        loadDatas();
    }

    private void loadDatas() {
        // The wait dialog opens on every load. Both callbacks dismiss it before doing anything
        // else.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().mycollectionLists("1", page, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel data) {
                Tools.dismissWaitDialog();
                // A response can arrive after onDestroyView has reset the views to null. Returning
                // here avoids touching views that are gone.
                if (locatedRe == null || mRecyclerview == null) {
                    return;
                }
                // The empty-state image and text are set on every success. The block that holds
                // them, locatedRe, becomes visible only when page 1 comes back empty.
                homeButtonRefresh.setVisibility(View.GONE);
                homeNoSuccessImage.setBackgroundResource(R.mipmap.no_collection);
                homeTextRefresh.setText("收藏夹为空！");
                // Both spinners are stopped, because the callback cannot tell whether a refresh or
                // a load-more started the request.
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                List<ActivityInfo> activityInfos = data.getModelList();
                // Page 1 replaces the list and later pages extend it. For example, a refresh with
                // 3 items on screen that returns 2 items leaves 2 items.
                if (page == 1) {
                    activityAdapter.clear();
                }
                activityAdapter.append(activityInfos);
                // A batch of 10 or more items keeps load-more enabled. A shorter batch ends paging
                // with setNoMore(true).
                if (activityInfos != null && activityInfos.size() >= 10) {
                    if (mRecyclerview != null) {
                        locatedRe.setVisibility(View.GONE);
                        mRecyclerview.setLoadingMoreEnabled(true);
                    }
                } else {
                    // The empty state is shown only when the first page is empty. A short or empty
                    // later page keeps the existing list and hides the block.
                    if (page == 1 && (activityInfos == null || activityInfos.size() == 0)) {
                        if (locatedRe != null) {
                            locatedRe.setVisibility(View.VISIBLE);
                        } else {
                            locatedRe.setVisibility(View.GONE);
                        }
                    } else {
                        if (locatedRe != null) {
                            locatedRe.setVisibility(View.GONE);
                        }
                    }
                    if (mRecyclerview != null) {
                        mRecyclerview.setNoMore(true);
                    }

                }
            }

            @Override
            public void onFail(String code, String msg, String data) {
                Tools.dismissWaitDialog();
                // This undoes the increment from onLoadMore, so the next load-more asks for the
                // same page again. For example, a failure on page 3 sets page to 2, and the next
                // onLoadMore asks for 3 again. Page never drops below 1.
                if (page > 1) {
                    page--;
                }
                // views may already be released by ButterKnife.reset
                if (locatedRe != null && mRecyclerview != null) {
                    locatedRe.setVisibility(View.VISIBLE);
                    mRecyclerview.refreshComplete();
                    mRecyclerview.loadMoreComplete();
                }
                // Everything below needs the host activity, so a detached fragment stops here.
                if (getActivity() == null) {
                    return;
                }
                // Codes 2, 4 and 5 log the user out. The code removes two stored flags, clears the
                // push alias, sets the saved user to null, posts LOGIN_OUT on EventBus, closes the
                // host activity and opens the login screen.
                if(TextUtils.equals("2",code)||TextUtils.equals("4",code)||TextUtils.equals("5",code)){
                    SpUtil.delete(getContext(),"showPlayer");
                    SpUtil.delete(getContext(),"showHomePop");
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(  new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else if(TextUtils.equals("404",code)){
                    if (locatedRe != null) {
                        CheckNetwork.setNoIntnetLayout(locatedRe);
                    }
                }
            }
        }, ActivityInfo.class);
    }

    @OnClick(R.id.homeButtonRefresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeButtonRefresh:
                // The reload runs only when CheckNetwork reports a connection. Otherwise the click
                // does nothing.
                if(CheckNetwork.NetWorkStatus(getContext())) {
                    onRefresh();
                }
                break;
        }
    }


    @Override
    public void onRefresh() {
        // A refresh always starts again from the first page, so the results replace the list.
        page = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent, and onFail undoes the increment if the
        // request fails.
        page++;
        loadDatas();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it reloads page 1, the same way onResume does.
        if (!hidden) {
            page = 1;
            loadDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This binds the five view fields into the root view returned by the base class. They stay
        // bound until onDestroyView resets them.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This sets the bound views to null, and callbacks still in flight check for null to
        // detect that the view is gone.
        ButterKnife.reset(this);
    }

    /**
     * 取消收藏
     * @param activityInfo
     */
    private void collect(ActivityInfo activityInfo){
        // A null or empty activity id shows a toast and sends no request.
        if(activityInfo.getActivityId()==null||TextUtils.isEmpty(activityInfo.getActivityId())){
            ToastUtil.showToast(getContext(),"当前活动不存在");
            return;
        }
        // On success, onRefresh reloads from page 1, so the list shows the collection as the
        // server now returns it.
        NetUtils.getInstance().collect("1",activityInfo.getActivityId(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel data) {
                //成功
                onRefresh();
            }
            @Override
            public void onFail(String code, String msg, String data) {
                Tools.dismissWaitDialog();
                // Any non-empty failure text is shown as a toast before the code is checked.
                if (!TextUtils.isEmpty(data)) {
                    ToastUtil.showToast(getContext(), data);
                }
                // These codes trigger the same logout sequence as a failed list load.
                if(TextUtils.equals("2",code)||TextUtils.equals("4",code)||TextUtils.equals("5",code)){
                    SpUtil.delete(getContext(),"showPlayer");
                    SpUtil.delete(getContext(),"showHomePop");
                    // 向极光推送发送信息
                    JPushInterface.setAlias(getContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(  new EventBuss(EventBuss.LOGIN_OUT));
                    getActivity().finish();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        },ProjectDetInfo.class);
    }

}
