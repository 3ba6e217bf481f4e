package aili.we.zal.engthchar.xa.fragments.settingfragments;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.LayoutHeadBinding;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

/**
 * 联系我们: the title bar and the contact text.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        LayoutHeadBinding headBinding = DataBindingUtil.bind(findViewById(R.id.layoutHead));
        head.title.set(getString(R.string.contact_title));
        headBinding.setHead(head);
    }
}
