/*
 * Fills the share-picture layout with one QAItem: the company name in two places, the question,
 * the answer, the answer time and the logo loaded through Glide. layout fills the views found in
 * the given view and returns true. getShareBitmap returns the inherited getShareImage unchanged.
 */
package com.callenia.luyan.company.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.callenia.luyan.R;
import com.callenia.luyan.network.model.qa.QAItem;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SharePicHelper extends ShareImageForLayoutHelper {

    private FragmentActivity activity;
    private QAItem mQAItem;

    public SharePicHelper(FragmentActivity activity, QAItem qaItem) {
        super(activity, R.layout.layout_share_pic);
        mQAItem = qaItem;
        this.activity = activity;
    }

    @Override
    public boolean layout(View view) {
        TextView tvQuestion = view.findViewById(R.id.tv_question);
        CircleImageView civHead = view.findViewById(R.id.iv_answer_head);
        TextView tvCompany = view.findViewById(R.id.tv_company_name);
        TextView tvAnswerDate = view.findViewById(R.id.tv_answer_date);
        TextView tvAnswer = view.findViewById(R.id.tv_answer);

        TextView tvTopCompanyName = view.findViewById(R.id.tv_top_company_name);
        tvTopCompanyName.setText(mQAItem.getCompanyName());

        tvQuestion.setText(mQAItem.getQuestionDesc());

        // Glide.with rejects a destroyed activity, so in that case the logo load is skipped and
        // the avatar stays empty.
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(mQAItem.getLogoUrl()).into(civHead);
        }

        tvCompany.setText(mQAItem.getCompanyName());

        // The answer time is read as seconds and multiplied by 1000L into milliseconds. The
        // pattern is formatted in the device's default time zone.
        tvAnswerDate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(mQAItem.getAnswerTime() * 1000L)));

        tvAnswer.setText(mQAItem.getAnswerDesc());

        return true;
    }

    public Single<Bitmap> getShareBitmap() {
        return getShareImage();
    }
}
