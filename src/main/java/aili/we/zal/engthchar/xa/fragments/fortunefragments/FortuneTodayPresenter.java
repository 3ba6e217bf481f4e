/*
 * Fills the today page. The constructor finds every widget in the given page view, then bindData
 * writes the four reading texts from the data bean and draws scores and lucky items. The scores
 * and lucky picks are random on each call and are not taken from the data; only the four texts
 * come from the bean.
 */
package aili.we.zal.engthchar.xa.fragments.fortunefragments;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.app.util.AppContext;
import aili.we.zal.engthchar.xa.view.CircleBarView;
import aili.we.zal.engthchar.xa.view.VerticalProgress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

public class FortuneTodayPresenter {
    private View rootView;
    private TextView fortuneText;
    private TextView enterpriseText;
    private TextView emotionText;
    private TextView healthText;
    private VerticalProgress wealthBar;
    private VerticalProgress enterpriseBar;
    private VerticalProgress emotionBar;
    private VerticalProgress healthBar;
    private TextView fortuneUnitText;
    private TextView peachBlossomText;
    private TextView luckText;
    private TextView luckyColorText;
    private CircleBarView circleView;
    private TextView dayScoreText;

    /**
     * All binding happens here; the views must be found before bindData reads the fields.
     */
    public FortuneTodayPresenter(View rootView, FortuneEntity.DataBean data, Context context) {
        this.rootView = rootView;
        bindViews();
        bindData(data, context);
    }

    /**
     * IDs are looked up in the page view passed in; a missing ID makes findViewById return null,
     * and bindData would then throw NullPointerException.
     */
    private void bindViews() {
        fortuneText = rootView.findViewById(R.id.tvFortune);
        enterpriseText = rootView.findViewById(R.id.tvEnterprise);
        emotionText = rootView.findViewById(R.id.tvEmotion);
        healthText = rootView.findViewById(R.id.tvHealth);

        wealthBar = rootView.findViewById(R.id.vp1);
        enterpriseBar = rootView.findViewById(R.id.vp2);
        emotionBar = rootView.findViewById(R.id.vp3);
        healthBar = rootView.findViewById(R.id.vp4);

        fortuneUnitText = rootView.findViewById(R.id.tvfortuneUnitValue);
        peachBlossomText = rootView.findViewById(R.id.tvTaoHuaUnitValue);
        luckText = rootView.findViewById(R.id.tvXingYunValue);
        luckyColorText = rootView.findViewById(R.id.tvJiXiangValue);

        circleView = rootView.findViewById(R.id.cbv);
        dayScoreText = rootView.findViewById(R.id.tvDayScore);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(FortuneEntity.DataBean data, Context context) {
        String[] caiweiArray = context.getResources().getStringArray(R.array.caiwei);
        String[] taohuaArray = context.getResources().getStringArray(R.array.taohua);
        String[] xingyunseArray = context.getResources().getStringArray(R.array.xingyunse);

        // Each reading is prefixed with the space string resource.
        fortuneText.setText(context.getResources().getString(R.string.space) + data.getWealth());
        enterpriseText.setText(AppContext.getContext().getResources().getString(R.string.space) + data.getCareer());
        emotionText.setText(AppContext.getContext().getResources().getString(R.string.space) + data.getEmotion());
        healthText.setText(AppContext.getContext().getResources().getString(R.string.space) + data.getHealth());

        // Each score is uniform in 0 to 99.
        int fortune = new Random().nextInt(100);
        int enterprise = new Random().nextInt(100);
        int emotion = new Random().nextInt(100);
        int health = new Random().nextInt(100);

        // Integer mean, truncated: scores 80, 61, 47 and 90 sum to 278, and 278 / 4 gives 69.
        int dayScore = (fortune + enterprise + emotion + health) / 4;

        // Each bar gets its score and a background color; the second argument, 1000, is passed the
        // same way to every bar and to the circle.
        wealthBar.setProgressNum(fortune, 1000);
        wealthBar.setProgressBgColorId(R.color.fortune_fortune);
        enterpriseBar.setProgressNum(enterprise, 1000);
        enterpriseBar.setProgressBgColorId(R.color.fortune_enterprise);
        emotionBar.setProgressNum(emotion, 1000);
        emotionBar.setProgressBgColorId(R.color.fortune_emotion);
        healthBar.setProgressNum(health, 1000);
        healthBar.setProgressBgColorId(R.color.fortune_health);

        // The circle shows the day score and is given the score text view.
        dayScoreText.setText(String.valueOf(dayScore));
        circleView.setProgressNum(dayScore, 1000);
        circleView.setTextView(dayScoreText);

        // Picks one entry uniformly from each resource array; an empty array makes nextInt(0)
        // throw IllegalArgumentException.
        fortuneUnitText.setText(caiweiArray[new Random().nextInt(caiweiArray.length)]);
        peachBlossomText.setText(taohuaArray[new Random().nextInt(taohuaArray.length)]);
        // The lucky number is a single digit, 0 to 9.
        luckText.setText(String.valueOf(new Random().nextInt(10)));
        luckyColorText.setText(xingyunseArray[new Random().nextInt(xingyunseArray.length)]);

    }
}
