/*
 * Shows the first saved BaZiBean from the local cache database, or an empty view with a new-entry
 * button when none exists, and opens BaziInfoEditActivity to add or change it. loadBazi runs at
 * start and again whenever the edit screen returns RESULT_SAVED, so the shown data follows what
 * was just stored.
 */
package aili.we.zal.engthchar.xa.fragments.settingfragments;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.BaZiFragmentBaseBinding;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

public class BaziInfoActivity extends BaseActivity {

    private BaZiFragmentBaseBinding binding;
    private LinearLayout bazi_layout;
    private TextView updateButton;
    private BaZiBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_baziinfo);
        bazi_layout = binding.getRoot().findViewById(R.id.llbaziinfo);
        updateButton = binding.getRoot().findViewById(R.id.tvUpdate);

        loadBazi();
        head.title.set("八字信息");
        binding.setHead(head);

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BaziInfoActivity.this, BaziInfoEditActivity.class);
                intent.putExtra(BaziInfoEditActivity.EXTRA_BAZI, bean);
                // Request code 2 marks an edit of the current bean; newBazi uses 1 for a new
                // entry.
                startActivityForResult(intent, 2);
            }
        });
    }

    private void loadBazi() {
        List<BaZiBean> beanList = CacheDatabase.getInstance().getCacheDao().getAllBaZi();
        if (beanList != null && beanList.size() > 0) {
            // Only the first stored row is shown; its _tb values are copied into the observable
            // fields the layout binds to.
            bean = beanList.get(0);
            bean.date.set(bean.date_tb);
            bean.name.set(bean.name_tb);
            binding.emptyView.setVisibility(View.GONE);
            binding.tvNew.setVisibility(View.GONE);
            bazi_layout.setVisibility(View.VISIBLE);
        }
        else {
            // With no rows, bean is left as it was, which is null on the first load, and that
            // value is still bound below.
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyView.setTitle("");
            binding.tvNew.setVisibility(View.VISIBLE);
            bazi_layout.setVisibility(View.GONE);
        }
        binding.setBazi(bean);
    }

    public void newBazi(View view) {
        Intent intent = new Intent(this, BaziInfoEditActivity.class);
        intent.putExtra(BaziInfoEditActivity.EXTRA_IS_ADD, true);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so both the add and the edit path reload the data.
        if (resultCode == BaziInfoEditActivity.RESULT_SAVED) {
            loadBazi();
        }
    }
}
