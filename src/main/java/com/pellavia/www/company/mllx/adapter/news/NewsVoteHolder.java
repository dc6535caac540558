/*
 * Renders a two-option poll row and animates each option's share of votes as a progress bar.
 * setData reads a stored per-user flag to show either the option buttons or the result bars, and
 * computes whole percentages from the counts in the first two options. A Timer posts tick messages
 * to a Handler that raises each bar by one until it reaches its target and then stops the timer.
 * Messages 2 and 3 switch the row to results, store the flag and add a vote to one option before
 * restarting the animation.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.api.entity.OptionsBean;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.NumberProgressBar;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class NewsVoteHolder extends NewsBaseHolder {

    LinearLayout commit_ll;
    LinearLayout progress_ll;

    TextView first;
    TextView two;

    NumberProgressBar mNumberProgressBar1;
    NumberProgressBar mNumberProgressBar2;

    TextView textView1, textView2;
    ImageView icon;
    TextView title;

    private Timer timer;

    private String id;

    /**
     * Target percentages for the two bars; they always sum to 100 once options are read, and both
     * stay 0 for a poll with fewer than two options.
     */
    private int fristProgress = 0, twoProgress = 0;
    /**
     * Vote counts of the two options; they are kept so that messages 2 and 3 can add a vote and
     * recompute the split.
     */
    private int number1 = 0, number2 = 0;

    public NewsVoteHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_vote);
        init();
    }

    private void init() {
        textView1 = $(R.id.textView1);
        textView2 = $(R.id.textView2);
        icon = $(R.id.image);
        title = $(R.id.title);
        mNumberProgressBar1 = $(R.id.numberbar1);
        mNumberProgressBar2 = $(R.id.numberbar2);
        commit_ll = $(R.id.ll);
        progress_ll = $(R.id.ll1);
        first = $(R.id.comment_num);
        two = $(R.id.text_tag);

        first.setOnClickListener(voteListener);
        two.setOnClickListener(voteListener);
    }

    private View.OnClickListener voteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            view.getId();
        }
    };

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        fristProgress = 0;
        twoProgress = 0;

        id = data.newsId;
        // The flag is keyed by user id and newsId, so the choice between buttons and result bars
        // is made per user and per item.
        boolean hasVote = VoteUtils.readVoteOpt(getContext(), id);
        commit_ll.setVisibility(hasVote ? View.GONE : View.VISIBLE);
        progress_ll.setVisibility(hasVote ? View.VISIBLE : View.GONE);

        mNumberProgressBar1.setProgress(0);
        mNumberProgressBar2.setProgress(0);

        title.setText(data.title);
        title.setTag(data.newsId);

        if (data.options != null && data.options.size() >= 2) {
            OptionsBean option1 = data.options.get(0);
            OptionsBean option2 = data.options.get(1);

            this.textView1.setText(option1.title);
            first.setText(option1.title);
            first.setTag(option1.optid);

            this.textView2.setText(option2.title);
            two.setText(option2.title);
            two.setTag(option2.optid);

            // The counts arrive as strings; a non-numeric value makes parseInt throw
            // NumberFormatException.
            this.number1 = Integer.parseInt(option1.number);
            this.number2 = Integer.parseInt(option2.number);
            // Example: 30 and 70 votes give getBaiFenBi(30, 100) = 30, so the bars target 30 and
            // 70.
            fristProgress = (VoteUtils.getBaiFenBi(this.number1, this.number1 + this.number2));
            twoProgress = (100 - fristProgress);
        }


        // Only the results view is animated; a user who has not voted sees the buttons, and the
        // bars stay at 0.
        if (hasVote) {
            startTimer();
        }
    }

    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so it only posts a message and leaves
                // the view changes to the handler.
                mUiHandler.sendEmptyMessage(1);
            }
        }, 100, 10);
    }

    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int pro1 = mNumberProgressBar1.getProgress();
                    int pro2 = mNumberProgressBar2.getProgress();
                    // Each tick adds one point per bar, first after 100 ms and then every 10 ms,
                    // so a bar climbing to 70 takes about 0.8 s.
                    if (pro1 < fristProgress) {
                        mNumberProgressBar1.incrementProgressBy(1);
                    }

                    if (pro2 < twoProgress) {
                        mNumberProgressBar2.incrementProgressBy(1);
                    }
                    // The comparison uses values read before this tick's increments, so the timer
                    // is cancelled on the tick after both bars reach their targets.
                    if (pro1 == fristProgress && pro2 == twoProgress) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    }
                    break;
                case 2:
                case 3:
                    commit_ll.setVisibility(View.GONE);
                    progress_ll.setVisibility(View.VISIBLE);
                    // The flag is stored before recomputing, so binding this item again later
                    // shows the results view.
                    VoteUtils.saveVoteOpt(getContext(), id);
                    if (msg.what == 2) {
                        number1++;
                    } else if (msg.what == 3) {
                        number2++;
                    }
                    fristProgress = (VoteUtils.getBaiFenBi(number1, number1 + number2));
                    twoProgress = (100 - fristProgress);
                    startTimer();
                    break;
            }

        }
    };

    public static class VoteUtils {
        public static int getBaiFenBi(int num1, int num2) {
            int baiFenBi = 0;
            // Negative input yields 0; num1 at or above num2, including 0 of 0, yields 100.
            if (num1 < 0 || num2 < 0) {
                return baiFenBi;
            }

            if (num1 >= num2) {
                return 100;
            }


            // Examples: 1 of 3 becomes 0.33 and so 33, while 1 of 200 becomes 0.00 and falls
            // through to 0.
            BigDecimal bigDecimal = BigDecimal.valueOf(num1).divide(BigDecimal.valueOf(num2), 2, BigDecimal.ROUND_DOWN);
            double bfb = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).floatValue();

            if (bfb > 0 && bfb < 1) {
                // ratio truncated to two decimals, as a whole percentage
                baiFenBi = (int) Math.round(bfb * 100);
            } else if (bfb == 1) {
                baiFenBi = 100;
            }
            return baiFenBi;
        }

        public static void saveVoteOpt(Context context, String newsId) {
            SharedPreferences prefs = CyroLor.getSharedPreference();
            // The key is vote:, then the user id, an underscore and the newsId; without a login
            // the user part is empty, so logged-out use shares one flag per item.
            prefs.edit().putBoolean("vote:" + getUID(context) + "_" + newsId, true).apply();
        }

        public static boolean readVoteOpt(Context context, String newsId) {
            SharedPreferences prefs = CyroLor.getSharedPreference();
            return prefs.getBoolean("vote:" + getUID(context) + "_" + newsId, false);
        }

        private static String getUID(Context context) {
            LoginEntity user = UserHelper.getInstance().getLogin();
            if (user != null) {
                return user.getId() + "";
            } else {
                return "";
            }
        }
    }
}
