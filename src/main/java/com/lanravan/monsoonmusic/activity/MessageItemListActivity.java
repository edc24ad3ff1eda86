/*
 * Shows one category of messages as a paged list, with the category taken from the "type" extra:
 * type "0" loads system messages through myArticle, and any other type loads activity and store
 * messages through systemLists. The first window focus, pull-to-refresh, load-more and a
 * REFRESH_ADDR event all lead to loadDatas, which installs the item click listener and requests
 * page pageNum. Tapping an item opens a web page or a detail screen and then marks that item read.
 * The header action marks the whole category read. Both read requests reload from page 1 when they
 * succeed. In every request, a failure with request code 2, 4 or 5 clears the stored user and
 * sends the app to LoginActivity.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.MessageItemAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseListActivity;
import com.lanravan.monsoonmusic.base.BaseWebActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.HelpInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * The paging state is pageNum, inherited from BaseListActivity, along with mRecyclerview,
 * noInterLL and the empty-state views. Each load reads pageNum when the request is built and reads
 * it again when the reply arrives.
 */
public class MessageItemListActivity extends BaseListActivity {

    /**
     * Created in getAdapter. loadDatas and every callback use it without a null check, so
     * getAdapter must run before the first load.
     */
    public MessageItemAdapter messageItemAdapter;
    /**
     * Set once in initData from the intent extra. The value "0" selects system messages. Any other
     * value, including null when the extra is missing, selects the store path and is sent as-is to
     * systemLists and setSystemInfoRead.
     */
    private String type;
    /**
     * Lets only the first focus gain trigger a load, so coming back from a detail or web screen
     * does not reload the list.
     */
    private boolean firstFlag = true;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, and needed for onDataSynEvent to be reached.
        // Keep both calls or remove both.
        EventBus.getDefault().register(this);
        // MessageListActivity supplies this title together with "type" when a category is tapped.
        setTitleTv(getIntent().getStringExtra("title"));
        // The grey "一键阅读" header action marks every message of this type read;
        // getActivityAndStoreMessage blanks its label when the category turns out to be empty.
        setNextTvColor("一键阅读", getResources().getColor(R.color.colorgrytext));
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readAllMessage();
            }
        });

        // Blanks the empty-state text and image and hides the retry button until a load reply
        // fills them in.
        homeTextRefresh.setText("");
        homeNoSuccessImage.setBackgroundResource(0);
        homeButtonRefresh.setVisibility(View.INVISIBLE);

    }



    @Override
    public void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).fullScreen(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows
                (true).navigationBarColor(R.color.colorPrimary).init();
    }

    /**
     * 收到地址刷新之后加载一次
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss event) {
        // Events with any other state are ignored. Delivery happens on the main thread, so
        // onRefresh can touch views directly.
        if (event.getState() == EventBuss.REFRESH_ADDR) {
            onRefresh();
        }
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // The adapter starts with no rows; rows only arrive through append in the load callbacks.
        messageItemAdapter = new MessageItemAdapter(this, null);
        return messageItemAdapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
//创建一个获取焦点的方法，只走一次，以免执行两遍
        if (hasFocus && firstFlag) {
            firstFlag = false;//修改标志位，下次不在进入此方法。
            loadDatas();
        }
    }

    private void loadDatas() {

        // This listener is installed again on every load, replacing the previous one. It checks
        // type when a row is tapped, not when the listener is set.
        messageItemAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                HelpInfo mHelpInfo = (HelpInfo) data.get(position);
                // A system message opens BaseWebActivity with a URL whose param and sign values
                // are both computed from the current time and the item's isValue.
                if (TextUtils.equals(type, "0")) {
                    String mUrl = "https://app.example/api/tool/articleInfo"
                            + "?param="
                            + NetUtils.getInstance().MapToJsonSystem(DateUtil.getCurrentTime(), mHelpInfo.getIsValue())
                            + "&sign=" + NetUtils.getInstance().MapToJsonSignSystem(DateUtil.getCurrentTime(), mHelpInfo.getIsValue());
                    Log.e("系统消息链接", mUrl);
                    Intent intent = new Intent(MessageItemListActivity.this, BaseWebActivity.class);
                    intent.putExtra("url", mUrl);
                    intent.putExtra("title", mHelpInfo.getTitle());
                    startActivity(intent);
                } else {
                    // Other categories are routed by isLinkValue: "order_info" and "order_apply"
                    // open the order detail with isValue as OrderId, and "activity" opens the
                    // activity detail. Any other value opens nothing, but the item is still marked
                    // read.
                    if (mHelpInfo.getIsLinkValue().equals("order_info") || mHelpInfo.getIsLinkValue().equals("order_apply")) {
                        //商城订单详情
                        Intent intent = new Intent(getApplicationContext(), OrderShopDetActivity.class);
                        intent.putExtra("OrderId", mHelpInfo.getIsValue());
                        startActivity(intent);
                    } else if (mHelpInfo.getIsLinkValue().equals("activity")) {
                        //活动详情页
                        Intent intent = new Intent(getApplicationContext(), ActivityDetActivity.class);
                        intent.putExtra("activityId", mHelpInfo.getIsValue());
                        startActivity(intent);
                    }

                }
                // This runs for every tap, after the navigation Intent has been started.
                readMessage(mHelpInfo);
            }
        });
        if (TextUtils.equals(type, "0")) {
            getSystemMessage();
        } else {
            getActivityAndStoreMessage();
        }

    }

    /**
     * 设置某一个消息为已读
     */
    private void readMessage(HelpInfo mHelpInfo) {
        // Sends the item's sysId and isValue. On success, onRefresh resets to page 1, so the list
        // is re-fetched with the item's new read state.
        Tools.showDialog(this);
        NetUtils.getInstance().readMessage(mHelpInfo.getSysId(), mHelpInfo.getIsValue(), DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String requestCode, String info, ResultModel result) {
                Tools.dismissWaitDialog();
                //设置为已读之后刷新
                onRefresh();
            }

            @Override
            public void onFail(String requestCode, String info, String errorMsg) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(getApplicationContext(), errorMsg);
                }

                // Request codes 2, 4 and 5 run the logout sequence: the showPlayer and showHomePop
                // prefs are deleted, the JPush alias is set to an empty string, the saved user is
                // cleared, LOGIN_OUT is broadcast, and this screen closes and opens LoginActivity.
                if (TextUtils.equals("2", requestCode) || TextUtils.equals("4", requestCode) || TextUtils.equals("5", requestCode)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    // 推送用户退出登录
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, String.class);
    }

    /**
     * 获取机构和商城的消息
     */
    public void getActivityAndStoreMessage() {
        Tools.showDialog(this);
        // Sends type and the current pageNum. The reply rows are parsed as HelpInfo.
        NetUtils.getInstance().systemLists(type, pageNum, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String requestCode, String info, ResultModel result) {
                Tools.dismissWaitDialog();
                // The empty-state image and texts are filled in only after a successful reply, so
                // they stay blank while the first request runs.
                homeNoSuccessImage.setBackgroundResource(R.mipmap.no_message);
                homeTextRefresh.setText("暂无消息");
                textReshre.setText("刷新");
                // Both finish calls run whatever gesture started the load, so neither the refresh
                // nor the load-more indicator is left spinning.
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();

                List<HelpInfo> data = result.getModelList();
                // Page 1 replaces the list, and later pages append to it.
                if (pageNum == 1) {
                    messageItemAdapter.clear();
                }
                messageItemAdapter.append(data);

                //判断页数，控制显示无数据错误界面
                if (data != null && data.size() >= 20) {
                    // A page of 20 or more rows is treated as possibly not the last. For example,
                    // page 1 with 20 rows hides the empty view and enables load-more.
                    noInterLL.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    // A shorter page turns load-more off. The empty view shows only for page 1
                    // with null or zero rows. For example, page 3 with 0 rows keeps the earlier
                    // rows visible.
                    if (pageNum != 1 || (data != null && data.size() != 0)) {

                        noInterLL.setVisibility(View.GONE);
                    } else {
                        noInterLL.setVisibility(View.VISIBLE);
                        // Setting empty text hides the read-all label for an empty category.
                        setNextTvColor("", getResources().getColor(R.color.colorgrytext));
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String requestCode, String info, String errorMsg) {
                Tools.dismissWaitDialog();
                // The empty view is shown on any failure, even if rows from earlier pages are
                // already in the adapter.
                noInterLL.setVisibility(View.VISIBLE);
                // This undoes the page bump made by onLoadMore, so the next load-more asks for the
                // same page again. For example, if page 3 fails, pageNum drops to 2 and the next
                // scroll requests 3 again. Page 1 never goes below 1.
                if (pageNum > 1) {
                    pageNum -= 1;
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(getApplicationContext(), errorMsg);
                }

                // Same logout handling as in readMessage.
                if (TextUtils.equals("2", requestCode) || TextUtils.equals("4", requestCode) || TextUtils.equals("5", requestCode)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    // 推送用户退出登录
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }

            }
        }, HelpInfo.class);
    }

    /**
     * 获取系统消息
     */
    public void getSystemMessage() {
        Tools.showDialog(this);
        // Uses the same paging, empty-view and failure rules as getActivityAndStoreMessage, but
        // leaves textReshre and the header label unchanged when the result is empty.
        NetUtils.getInstance().myArticle(2, pageNum, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String requestCode, String info, ResultModel result) {
                Tools.dismissWaitDialog();
                homeNoSuccessImage.setBackgroundResource(R.mipmap.no_message);
                homeTextRefresh.setText("暂无消息");
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                List<HelpInfo> data = result.getModelList();
                if (pageNum == 1) {
                    messageItemAdapter.clear();
                }
                messageItemAdapter.append(data);

                //判断页数，控制显示无数据错误界面
                if (data != null && data.size() >= 20) {
                    noInterLL.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    if (pageNum != 1 || (data != null && data.size() != 0)) {
                        noInterLL.setVisibility(View.GONE);
                    } else {
                        noInterLL.setVisibility(View.VISIBLE);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String requestCode, String info, String errorMsg) {
                Tools.dismissWaitDialog();
                noInterLL.setVisibility(View.VISIBLE);
                // Rolls back a failed load-more page, as in getActivityAndStoreMessage.
                if (pageNum > 1) {
                    pageNum -= 1;
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(getApplicationContext(), errorMsg);
                }

                // Same logout handling as in readMessage.
                if (TextUtils.equals("2", requestCode) || TextUtils.equals("4", requestCode) || TextUtils.equals("5", requestCode)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    // 推送用户退出登录
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }

            }
        }, HelpInfo.class);
    }

    /**
     * 一键读消息
     */
    public void readAllMessage() {
        Tools.showDialog(this);
        // Marks every message of this type read. On success it reloads from page 1, so all rows
        // show their new state.
        NetUtils.getInstance().setSystemInfoRead(type, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String requestCode, String info, ResultModel result) {
                Tools.dismissWaitDialog();
                onRefresh();
            }

            @Override
            public void onFail(String requestCode, String info, String errorMsg) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.showToast(getApplicationContext(), errorMsg);
                }
                // Same logout handling as in readMessage.
                if (TextUtils.equals("2", requestCode) || TextUtils.equals("4", requestCode) || TextUtils.equals("5", requestCode)) {
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(), 1, "");
                    MyApplication.getInstance().saveUser(null);
                    // 推送用户退出登录
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, HelpInfo.class);
    }

    @Override
    public void initData() {
        // Every load, each item tap and the read-all request read this value.
        type = getIntent().getStringExtra("type");

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success callback clear the adapter before appending.
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent; the load failure handlers lower it again.
        pageNum += 1;
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber registered in setHeadViews.
        super.onDestroy();
        // Paired with EventBus.getDefault().register(this) in setHeadViews.
        EventBus.getDefault().unregister(this);
    }

}
