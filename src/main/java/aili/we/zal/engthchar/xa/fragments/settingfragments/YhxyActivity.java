package aili.we.zal.engthchar.xa.fragments.settingfragments;

import aili.we.zal.engthchar.xa.R;

/**
 * The user agreement: the same page as the privacy terms, with the agreement's title and text.
 */
public class YhxyActivity extends YstkActivity {

    @Override
    protected int titleRes() {
        return R.string.yhxy_title;
    }

    @Override
    protected int textRes() {
        return R.string.yhxy_text;
    }
}
