package aili.we.zal.engthchar.xa.fragments.settingfragments;

import aili.we.zal.engthchar.xa.R;

/**
 * 联系我们: the same text page as the privacy terms, with the contact title and text.
 */
public class ContactUsActivity extends YstkActivity {

    @Override
    protected int titleRes() {
        return R.string.contact_title;
    }

    @Override
    protected int textRes() {
        return R.string.contact_text;
    }
}
