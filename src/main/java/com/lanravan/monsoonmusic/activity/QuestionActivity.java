/*
 * Runs a one-question-at-a-time quiz for a course and child. initData checks the intent extras,
 * fetches a QuestionInfo from the server, resumes at an index saved in shared preferences under
 * "QuestionSp", and notifyData shows that question. Picking an option scores it against ansAnswer,
 * counts correct picks and saves the next index. The next button advances only after a pick; after
 * the last question, endAnswer fetches a score for a result popup whose retry button restarts at
 * the first question. info, currentPosition and currentAnswersBean are shared state read by the
 * click handlers and popups, so notifyData must run before showPop uses currentAnswersBean.
 */
package com.lanravan.monsoonmusic.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.adapter.QuestionAdapter;
import com.lanravan.monsoonmusic.application.MyApplication;
import com.lanravan.monsoonmusic.base.BaseActivity;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.QuestionInfo;
import com.lanravan.monsoonmusic.bean.QuestionSpInfo;
import com.lanravan.monsoonmusic.bean.ScoreInfo;
import com.lanravan.monsoonmusic.event.EventBuss;
import com.lanravan.monsoonmusic.http.NetUtils;
import com.lanravan.monsoonmusic.utils.DateUtil;
import com.lanravan.monsoonmusic.utils.SpUtil;
import com.lanravan.monsoonmusic.utils.ToastUtil;
import com.lanravan.monsoonmusic.utils.Tools;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class QuestionActivity extends BaseActivity {
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.back_re)
    RelativeLayout backRe;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.currentNum)
    TextView currentNum;
    @InjectView(R.id.textView2)
    TextView textView2;
    @InjectView(R.id.check_re)
    RelativeLayout checkRe;
    @InjectView(R.id.re_next)
    RelativeLayout reNext;
    @InjectView(R.id.wrong)
    TextView wrong;
    /**
     * Created in initRecy with no data and filled with the current question's options by
     * notifyData.
     */
    private QuestionAdapter questionAdapter;
    private String childId;
    private String courseId;
    /**
     * Key of the correct option for the shown question. notifyData replaces this initial value
     * with the server's answer key.
     */
    private String ansAnswer = "A";
    /**
     * Zero-based index into info.getAnswers(). It is restored from preferences in initData, reset
     * to 0 there when it is not below the answer count, and advanced by the next button.
     */
    private int currentPosition = 0;
    /**
     * Set by notifyData and read by showPop for the explanation text.
     */
    private QuestionInfo.AnswersBean currentAnswersBean;
    /**
     * Null until the answer request succeeds, so the next button does nothing before then.
     */
    private QuestionInfo info;
    /**
     * Counts correct first picks in this activity instance only. It is not saved, so after a
     * resumed session it covers only the questions answered since. Only the retry button resets
     * it.
     */
    private int rightQuestionNum = 0;

    @Override
    public int getRootViewId() {
        return R.layout.question_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void setViews() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(false, 0.2f).fullScreen(false).init();
        initRecy();
    }

    /**
     * Vertical list of the current question's options. The click handler below does all answer
     * handling: it ignores the tap once any option is selected, marks and redraws the tapped one,
     * scores it, then saves progress.
     */
    private void initRecy() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        questionAdapter = new QuestionAdapter(this, null);
        recyclerview.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener<QuestionInfo.AnswersBean.AnsOptionsBean>() {
            @Override
            public void onItemClick(View v, List<QuestionInfo.AnswersBean.AnsOptionsBean> data, int position) {
                // only the first pick per question counts
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect()) {
                        return;
                    }
                }

                data.get(position).setSelect(true);
                questionAdapter.notifyDataSetChanged();
                // The option is read after setSelect, so the adapter redraw and scoring both see
                // the same picked item.
                QuestionInfo.AnswersBean.AnsOptionsBean ansOptionsBean = data.get(position);
                andswerOver(ansOptionsBean);
                QuestionSpInfo spInfo = new QuestionSpInfo();
                spInfo.setChildId(childId);
                spInfo.setCourseId(courseId);
                // A new progress entry stores the next index, or 0 after the last question. For
                // example, ansCount "5" and currentPosition 4 gives 5 > 5, which is false, so 0 is
                // stored. parseInt throws if ansCount is not a number.
                if (Integer.parseInt(info.getAnsCount()) > currentPosition + 1) {
                    spInfo.setPosition(currentPosition + 1);
                } else {
                    spInfo.setPosition(0);
                }
                boolean needAddTolist = true;
                List<QuestionSpInfo> dataList = SpUtil.getDataList(getApplicationContext(), "QuestionSp", QuestionSpInfo.class);
                // Entries already matching this course and child get currentPosition + 1 without
                // the wrap to 0 used above. Finishing question 5 of 5 therefore stores 5, which
                // initData later turns back into 0.
                for (int j = 0; j < dataList.size(); j++) {
                    QuestionSpInfo questionSpInfo = dataList.get(j);
                    if (TextUtils.equals(questionSpInfo.getCourseId(), courseId) && TextUtils.equals(questionSpInfo.getChildId(), childId)) {
                        questionSpInfo.setPosition(currentPosition + 1);
                        needAddTolist = false;
                    }
                }
                if (needAddTolist) {
                    dataList.add(spInfo);
                }

                // The whole list is written back, so entries for other courses and children are
                // kept.
                SpUtil.saveDataList(getApplicationContext(), "QuestionSp", dataList);
                Log.e("保存的答题", dataList.toString());
            }
        });
    }

    /**
     * Compares the picked option's key with ansAnswer. A correct pick hides the check button and
     * increments rightQuestionNum; a wrong pick shows the check button so the explanation popup
     * can be opened.
     */
    private void andswerOver(QuestionInfo.AnswersBean.AnsOptionsBean ansOptionsBean) {
        wrong.setVisibility(View.VISIBLE);
        if (TextUtils.equals(ansOptionsBean.getKey(), ansAnswer)) {
            checkRe.setVisibility(View.GONE);
            wrong.setText("回答正确");
            wrong.setTextColor(0xff11eaa8);
            rightQuestionNum++;
        } else {
            wrong.setText("回答错误！");
            wrong.setTextColor(0xffeb5c20);
            checkRe.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {
        courseId = getIntent().getStringExtra("courseId");
        childId = getIntent().getStringExtra("childId");
        // With a missing or empty extra, only a toast appears and no request is made. info stays
        // null and the screen stays empty.
        if (courseId == null || TextUtils.isEmpty(courseId) || childId == null || TextUtils.isEmpty(childId)) {
            ToastUtil.showToast(getApplicationContext(), "数据请求有误");
            return;
        }
        Tools.showDialog(this);
        NetUtils.getInstance().getAnswer(courseId, childId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String tag, String message, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                // The model is cast to QuestionInfo because that class is passed as the response
                // type below.
                info = (QuestionInfo) resultModel.getModel();
                if (info != null) {
                    title.setText(info.getChildName());
                    mMineHeadImg.setImageURI(info.getUsersFaces());

                    List<QuestionInfo.AnswersBean> answers = info.getAnswers();
                    if (answers != null && answers.size() > 0) {
                        List<QuestionSpInfo> dataList = SpUtil.getDataList(getApplicationContext(), "QuestionSp", QuestionSpInfo.class);
                        Log.e("保存的答题", dataList.toString());
                        // Every matching entry overwrites currentPosition, so if duplicates exist
                        // the last one in the list wins.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (TextUtils.equals(dataList.get(i).getCourseId(), courseId) && TextUtils.equals(dataList.get(i).getChildId(), childId)) {
                                currentPosition = dataList.get(i).getPosition();
                            }

                        }
                        // For example, a saved 5 with ansCount "5" restarts at 0, which keeps
                        // get(currentPosition) inside the list.
                        if (currentPosition >= Integer.parseInt(info.getAnsCount())) {
                            currentPosition = 0;
                        }
                        notifyData(info, currentPosition);
                    }
                }
            }

            @Override
            public void onFail(String tag, String code, String error) {
                Tools.dismissWaitDialog();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(getApplicationContext(), error);
                }
                // Codes "2", "4" and "5" log the user out. The handler clears two preference keys,
                // resets the push alias, clears the stored user, broadcasts LOGIN_OUT, then closes
                // this screen and opens LoginActivity.
                if (TextUtils.equals("2", code) ||TextUtils.equals("4", code) ||TextUtils.equals("5", code)) {
                    //根据后台返回码    退出登录
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(),1,"");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));

                }
            }
        }, QuestionInfo.class);


    }

    /**
     * Clears the select flags of the shown question's options, so a question shown again after
     * retry accepts a new pick under the first-pick rule in the item handler. It also hides the
     * result text and check button, then loads the title, correct key and options.
     */
    private void notifyData(QuestionInfo info, int currentPosition) {
        for (int i = 0; i < info.getAnswers().get(currentPosition).getAnsOptions().size(); i++) {
            info.getAnswers().get(currentPosition).getAnsOptions().get(i).setSelect(false);
        }

        checkRe.setVisibility(View.GONE);
        wrong.setVisibility(View.GONE);
        List<QuestionInfo.AnswersBean> answers = info.getAnswers();

        currentAnswersBean = answers.get(currentPosition);
        if (answers != null && answers.size() > 0) {
            // The counter is one-based. currentPosition 2 with ansCount "5" shows "3/5".
            currentNum.setText((currentPosition + 1) + "/" + info.getAnsCount());
            List<QuestionInfo.AnswersBean.AnsOptionsBean> ansOptions = answers.get(currentPosition).getAnsOptions();
            ansAnswer = answers.get(currentPosition).getAnsAnswer();
            textView2.setText(answers.get(currentPosition).getAnsTitle());
            if (ansOptions != null && ansOptions.size() > 0) {
                // The adapter also receives the correct key along with the options.
                questionAdapter.appendAll(ansOptions);
                questionAdapter.setTrueAnsAnswer(ansAnswer);
            }
        }
    }


    /**
     * back closes the screen, and check opens the explanation for the shown question. next moves
     * on only if an option of the shown question is selected.
     */
    @OnClick({R.id.back_re, R.id.check_re, R.id.re_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_re:
                finish();
                break;

            case R.id.check_re:
                showPop();
                break;
            case R.id.re_next:
                if (info == null) {
                    break;
                }
                boolean hasAnswer = false;

                for (int i = 0; i < info.getAnswers().get(currentPosition).getAnsOptions().size(); i++) {
                    if (info.getAnswers().get(currentPosition).getAnsOptions().get(i).isSelect()) {
                        hasAnswer = true;
                    }
                }
                if (hasAnswer) {
                    // With ansCount "5", currentPosition 3 moves to 4 and redisplays. At 4, the
                    // check 5 > 5 fails and endAnswer runs instead.
                    if (Integer.parseInt(info.getAnsCount()) > currentPosition + 1) {
                        currentPosition++;
                        notifyData(info, currentPosition);
                    } else {
                        //调用接口弹出结束观看得学分
                        endAnswer();
                    }
                } else {
                    ToastUtil.showToast(getApplicationContext(), "请答题后进入下一题");
                }
                break;
        }
    }

    /**
     * Sends only childId and the current time. On success it shows the result popup; on failure it
     * applies the same logout codes as initData.
     */
    private void endAnswer() {
        NetUtils.getInstance().actAnswerScore(childId, DateUtil.getCurrentTime(), new NetCallBack() {
            @Override
            public void onSuccess(String tag, String message, ResultModel resultModel) {
                ScoreInfo scoreInfo = (ScoreInfo) resultModel.getModel();
                showOverPop(scoreInfo);
            }

            @Override
            public void onFail(String tag, String code, String error) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(getApplicationContext(), error);
                }
                if (TextUtils.equals("2", code) ||TextUtils.equals("4", code) ||TextUtils.equals("5", code)) {
                    //根据后台返回码    退出登录
                    SpUtil.delete(getApplicationContext(), "showPlayer");
                    SpUtil.delete(getApplicationContext(), "showHomePop");
                    JPushInterface.setAlias(getApplicationContext(),1,"");
                    MyApplication.getInstance().saveUser(null);
                    EventBus.getDefault().post(new EventBuss(EventBuss.LOGIN_OUT));
                    finish();
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));

                }
            }
        }, ScoreInfo.class);
    }

    /**
     * Bottom popup showing the current question's content and title. It also shows the key and
     * text of the option whose key equals ansAnswer; if no option matches, right_content keeps its
     * layout text.
     */
    private void showPop() {


        View inflate = View.inflate(getApplicationContext(), R.layout.pop14, null);
        TextView content = (TextView) inflate.findViewById(R.id.content);
        TextView title = (TextView) inflate.findViewById(R.id.title);
        TextView right_content = (TextView) inflate.findViewById(R.id.right_content);
        content.setText(currentAnswersBean.getAnsContent());
        title.setText(currentAnswersBean.getAnsTitle());

        for (int i = 0; i < currentAnswersBean.getAnsOptions().size(); i++) {
            if (TextUtils.equals(currentAnswersBean.getAnsOptions().get(i).getKey(), ansAnswer)) {
                right_content.setText("正确答案是： " + currentAnswersBean.getAnsOptions().get(i).getKey() + " " + currentAnswersBean.getAnsOptions().get(i).getValue());

            }
        }
        ImageView close = (ImageView) inflate.findViewById(R.id.close);
        TextView know = (TextView) inflate.findViewById(R.id.know);

        final PopupWindow popupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.Animation_Bottom);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // PopupWindow needs a background drawable for touches outside it to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        // Dims the activity while the popup is open. The dismiss listener restores full opacity
        // however the popup closes.
        backgroundAlpha(0.25f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Changes the whole window's alpha. The attributes must be set back with setAttributes for the
     * change to take effect.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Centered result popup. The summary uses the number of loaded answers and rightQuestionNum;
     * for example, "5" questions with 3 correct are reported as 5 and 3.
     */
    private void showOverPop(ScoreInfo scoreInfo) {
        View inflate = View.inflate(getApplicationContext(), R.layout.pop_over, null);
        ImageView close = (ImageView) inflate.findViewById(R.id.close);
        TextView num = (TextView) inflate.findViewById(R.id.num);
        TextView again = (TextView) inflate.findViewById(R.id.againText);
        TextView title2 = (TextView) inflate.findViewById(R.id.title);
        RelativeLayout backOver = (RelativeLayout) inflate.findViewById(R.id.back_over);
        title2.setText("本次答题共" + info.getAnswers().size() + "道，您答对了" + rightQuestionNum + "道");

        TextView gongxi = (TextView) inflate.findViewById(R.id.gongxi);
        TextView jixu = (TextView) inflate.findViewById(R.id.jixu);
        TextView czText = (TextView) inflate.findViewById(R.id.czText);
        // A score of exactly "0" hides the congratulation, score and label views and swaps the
        // background. num is still given the score text, but it stays invisible.
        if (TextUtils.equals(scoreInfo.getScore(), "0")) {
            gongxi.setVisibility(View.INVISIBLE);
            jixu.setText("答题结束");
            czText.setVisibility(View.INVISIBLE);
            num.setVisibility(View.INVISIBLE);
            backOver.setBackgroundResource(R.mipmap.quetsion_over);
        }
        num.setText(scoreInfo.getScore());
        final PopupWindow popupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setAnimationStyle(R.style.Animation_Center);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.25f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // Closing the result also closes the quiz screen.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                finish();
            }
        });

        // Retry resets the counter and index and redisplays the first question. The position saved
        // in preferences is not changed here.
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                rightQuestionNum = 0;
                currentPosition=0;
                notifyData(info, currentPosition);
            }
        });

    }
}
