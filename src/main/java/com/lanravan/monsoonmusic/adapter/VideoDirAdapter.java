/*
 * Lists a course's lessons with chapter number, name, length and download progress. Each bind
 * works out the ratio of current to total progress, rounded to two decimals. It uses that ratio
 * with the load state to choose between showing a progress bar with text and showing a start
 * image. Rows whose progress has reached the total, or whose rounded ratio reaches 100%, show only
 * the start image.
 */
package com.lanravan.monsoonmusic.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.monsoonmusic.R;
import com.lanravan.monsoonmusic.base.MyBaseAdapter;
import com.lanravan.monsoonmusic.bean.VideoDetInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

//视屏侧滑目录列表
public class VideoDirAdapter extends MyBaseAdapter<VideoDetInfo, VideoDirAdapter.ViewHolder> {

    public VideoDirAdapter(Activity activity, List<VideoDetInfo> data) {
        super(activity, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_video_dir, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position_) {
        VideoDetInfo info = data.get(position_);
        if (info != null) {
            holder.content.setText(info.getTimeLength());
            holder.title.setText(info.getChildName());
            // A total of 0 gives 0 and keeps BigDecimal from receiving an infinite or NaN
            // quotient, which it rejects with NumberFormatException. Otherwise the float quotient
            // is rounded half-up to two places, so 37/120 = 0.3083 becomes 0.31.
            double result = info.getTotalProgress() == 0 ? 0 : new BigDecimal((float) info.getCurentProgress() / info.getTotalProgress())
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();

            // The bar uses the raw progress values, not the rounded ratio.
            holder.progressbar.setMax(info.getTotalProgress());
            holder.progressbar.setProgress(info.getCurentProgress());
            holder.position.setText("第" + info.getChildNum() + "章");
            // Unfinished rows show the bar and text and hide the start image first; a case below
            // may then reverse that.
            if (info.getCurentProgress() < info.getTotalProgress()) {
                holder.progressText.setVisibility(View.VISIBLE);
                holder.progressbar.setVisibility(View.VISIBLE);
                holder.startImage.setVisibility(View.GONE);
                // A load state of 0 shows "继续" in place of a percentage.
                if (info.getLoadState() == 0) {
                    holder.progressText.setText("继续");
                } else if (Integer.parseInt(new DecimalFormat("0").format(result * 100)) >= 100) {
                    holder.progressText.setVisibility(View.GONE);
                    holder.progressbar.setVisibility(View.GONE);
                    holder.startImage.setVisibility(View.VISIBLE);
                } else {
                    // For example, 0.31 times 100 formats as "31" and the text reads "31%".
                    holder.progressText.setText(Integer.parseInt(new DecimalFormat("0").format(result * 100)) + "%");
                }
            } else {
                // Progress at or past the total shows only the start image.
                holder.progressText.setVisibility(View.GONE);
                holder.progressbar.setVisibility(View.GONE);
                holder.startImage.setVisibility(View.VISIBLE);
            }




        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll)
        LinearLayout ll;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.startImage)
        ImageView startImage;
        @InjectView(R.id.progressText)
        TextView progressText;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.position)
        TextView position;
        @InjectView(R.id.progressbar)
        ProgressBar progressbar;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
