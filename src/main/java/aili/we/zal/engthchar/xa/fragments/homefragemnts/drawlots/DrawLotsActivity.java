/*
 * Runs a "draw a lot" screen: tapping the start image picks a random lot record and plays a wobble
 * animation on the lot image. When the animation ends, a dialog shows the picked record. The click
 * listener and the animation listener share three fields: beans is loaded once, random is created
 * once, and selectedBean is set by each tap and read when the animation ends. The dialog reports
 * back through onDrawLotChange, which repeats the tap to draw again.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.drawlots;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.LayoutDrawLotBinding;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;
import aili.we.zal.engthchar.app.util.DialogHelper.DrawLotCallback;
import aili.we.zal.engthchar.app.util.DialogHelper;
import aili.we.zal.engthchar.app.util.StatusBarUtil;
import aili.we.zal.engthchar.xa.maindata.localdata.LocalDatabaseManager;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;

import androidx.databinding.DataBindingUtil;

import java.util.List;
import java.util.Random;

/**
 * 描述：打签页面
 */
public class DrawLotsActivity extends BaseActivity implements DrawLotCallback {

    private List<DrawLotsBean> beans;
    private LayoutDrawLotBinding binding;
    private Random random;
    private DrawLotsBean selectedBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drawlots);
        StatusBarUtil.setStatusBar(this, 0);
        head.title.set("每日一签");
        head.lineDisplay = false;
        head.backImg = R.mipmap.icon_back_white;
        head.titleColor = Color.parseColor("#ffffff");

        binding.setHead(head);

        // Swings between -10 and +10 degrees around a pivot at the view's horizontal centre and
        // bottom edge. Each pass takes 200 ms, and 10 reversing repeats give 11 passes, about 2200
        // ms in all.
        RotateAnimation rotateAnimation = new RotateAnimation(-10f,10f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,1F);
        rotateAnimation.setInterpolator(new OvershootInterpolator());
        rotateAnimation.setDuration(200);
        rotateAnimation.setRepeatCount(10);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // selectedBean is always assigned in the click handler before the animation
                // starts. A tap during a running animation restarts it and replaces the pick, so
                // the dialog shows the latest pick.
                DialogHelper.showDrawLotDialog(DrawLotsActivity.this,selectedBean,DrawLotsActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.startImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lots are fetched on the first tap only and then cached for every later draw.
                if (beans == null) {
                    beans = LocalDatabaseManager.getInstance().getDrawLots();
                }
                if (random == null) {
                    random = new Random();
                }
                Log.i("tester","-----"+beans.size());
                // nextInt(size) gives 0 to size-1, so with 64 records it yields 0 to 63. An empty
                // list makes nextInt throw IllegalArgumentException.
                int randomInt = random.nextInt(beans.size());
                Log.i("tester",randomInt+"-----"+beans.size());
                selectedBean = beans.get(randomInt);
                binding.drawLotImage.startAnimation(rotateAnimation);
            }
        });

    }

    @Override
    public void onDrawLotChange() {
        // performClick runs the same start-image listener, which draws a new random lot and
        // replays the animation.
        binding.startImage.performClick();
    }


}
