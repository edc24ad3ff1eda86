/*
 * Binds a question's answer options to rows. Each AnsOptionsBean becomes "key.value" text plus a
 * mark image. The image resource depends on whether the key equals the stored correct answer, and
 * the image is visible only for options marked selected. setTrueAnsAnswer should run before
 * binding, since the answer is read on every bind.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.QuestionInfo;

import java.util.List;

/**
 * 答题选项列表adapter
 */
public class QuestionAdapter extends MyBaseAdapter<QuestionInfo.AnswersBean.AnsOptionsBean, QuestionAdapter.ViewHolder> {


    /**
     * Key of the correct option, compared with each option's key. It stays null until
     * setTrueAnsAnswer runs.
     */
    private String ansAnswer;

    public QuestionAdapter(Activity context, List<QuestionInfo.AnswersBean.AnsOptionsBean> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_question, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {


        QuestionInfo.AnswersBean.AnsOptionsBean ansOptionsBean = data.get(position);
        // For example, key "A" and value "5" show "A.5".
        holder.content.setText(ansOptionsBean.getKey() + "." + ansOptionsBean.getValue());
        // TextUtils.equals accepts nulls, so an option with a null key matches while no answer is
        // set. Key "B" against answer "A" picks question_false.
        if (TextUtils.equals(ansOptionsBean.getKey(),ansAnswer)){
            holder.rightImage.setBackgroundResource(R.mipmap.question_true);
        }else{
            holder.rightImage.setBackgroundResource(R.mipmap.question_false);
        }

        // Both branches set visibility because a recycled holder may carry the previous row's
        // state. INVISIBLE keeps the image's space for unselected rows.
        if (ansOptionsBean.isSelect()) {
            holder.rightImage.setVisibility(View.VISIBLE);
        } else {
            holder.rightImage.setVisibility(View.INVISIBLE);
        }
    }

    public void setTrueAnsAnswer(String ansAnswer) {
        this.ansAnswer = ansAnswer;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.right_image)
        ImageView rightImage;
        @InjectView(R.id.re)
        RelativeLayout re;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
