/*
 * Shows the interpretation of one lot. start packs the bean into an Intent as a Serializable extra
 * under BEAN_KEY. onCreate reads it back, reformats qianci and zhengti in place and binds the bean
 * under a fixed title.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.drawlots;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.DrawLotResultBinding;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

/**
 * 描述： 签文解析页
 */
public class DrawlotsInfoActivity extends BaseActivity {

    public static String BEAN_KEY = "beantag";
    private DrawLotResultBinding binding;
    private DrawLotsBean bean;

    /**
     * Callers launch this screen only through start, which stores the bean under BEAN_KEY for
     * onCreate to read.
     */
    public static void start(Context context, DrawLotsBean drawLotsBean) {
        Intent intent = new Intent(context, DrawlotsInfoActivity.class);
        intent.putExtra(BEAN_KEY, drawLotsBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drawlots_info);
        bean = (DrawLotsBean) getIntent().getSerializableExtra(BEAN_KEY);
        // Breaks qianci into two lines at length/2. A 7-character text has 3 characters before the
        // newline and 4 after it. An odd length puts the extra character on the second line.
        bean.qianci = bean.qianci.substring(0, bean.qianci.length() / 2) + "\n" + bean.qianci.substring(bean.qianci.length() / 2, bean.qianci.length());

        // Overwrites zhengti with ten labelled lines built from the bean's fields; a null field
        // appears as the text "null".
        bean.zhengti = "流年：" + bean.liunian + "\n事业：" + bean.shiye + "\n财富：" + bean.caifu + "\n自身：" + bean.zishen + "\n家庭：" + bean.jiating + "\n姻缘：" + bean.yinyuan + "\n移居：" + bean.yiju + "\n名誉：" + bean.mingyu + "\n健康：" + bean.jiankan + "\n友谊：" + bean.youyi + "\n";

        binding.setDrawLot(bean);
        head.title.set("解析");
        binding.setHead(head);
    }
}
