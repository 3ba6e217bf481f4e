/*
 * Collects xing and ming for a name test. A fresh NameBean is bound to the layout, each input gets
 * a ChineseOnlyWatcher, and the bound submit handler checks both values before opening
 * NameTestInfoActivity with the bean.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.NameTestBinding;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;
import aili.we.zal.engthchar.app.util.ChineseOnlyWatcher;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

public class NameTestActivity extends BaseActivity {

    private NameTestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_name_test);

        head.title.set(getString(R.string.name_test));
        binding.setHead(head);

        // The layout gets this instance, and submit checks whichever NameBean the layout hands it.
        NameBean nameBean = new NameBean();
        binding.setNameBean(nameBean);

        binding.setListener(new NameSubmitListener());
        EditText etXing = binding.etXing;
        etXing.addTextChangedListener(new ChineseOnlyWatcher(etXing));
        EditText etName = binding.etName;
        etName.addTextChangedListener(new ChineseOnlyWatcher(etName));
    }

    public class NameSubmitListener {
        public void submit(NameBean nameBean) {
            // TextUtils.isEmpty is true for both null and "", so an untouched field fails here;
            // xing is checked before ming, so only one toast shows per tap.
            if (TextUtils.isEmpty(nameBean.getXing())) {
                Toast.makeText(NameTestActivity.this, "请填写姓", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(nameBean.getMing())) {
                Toast.makeText(NameTestActivity.this, "请填写名", Toast.LENGTH_SHORT).show();
                return;
            }
            NameTestInfoActivity.start(NameTestActivity.this, nameBean);
        }

    }
}
