/*
 * Shows a static text page with a bound title bar above a body text, both taken from string
 * resources; subclasses override titleRes and textRes to reuse this page for other texts.
 */
package aili.we.zal.engthchar.xa.fragments.settingfragments;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.LayoutHeadBinding;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

/**
 * The privacy terms: the title bar and the terms' text.
 */
public class YstkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        // The included head is found by its id, so setContentView must run before this line.
        LayoutHeadBinding headBinding = DataBindingUtil.bind(findViewById(R.id.layoutHead));
        // head is inherited from BaseActivity; its title is filled before the head is handed to
        // the binding.
        head.title.set(getString(titleRes()));
        headBinding.setHead(head);
        ((TextView) findViewById(R.id.tvText)).setText(textRes());
    }

    protected int titleRes() {
        return R.string.privacy_title;
    }

    protected int textRes() {
        return R.string.privacy_text;
    }
}
