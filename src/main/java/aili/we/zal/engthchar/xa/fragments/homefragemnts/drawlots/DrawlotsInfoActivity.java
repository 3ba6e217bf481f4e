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

    /**
     * start() puts the bean under this key and onCreate reads it back.
     */
    public static String BEAN_KEY = "beantag";
    private DrawLotResultBinding binding;
    private DrawLotsBean bean;

    public static void start(Context context, DrawLotsBean drewLotsBean) {
        Intent intent = new Intent(context, DrawlotsInfoActivity.class);
        intent.putExtra(BEAN_KEY, drewLotsBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drawlots_info);
        bean = (DrawLotsBean) getIntent().getSerializableExtra(BEAN_KEY);
        // Splits qianci into two lines at half its length: 14 chars give 7 + newline + 7, and 15
        // give 7 + newline + 8.
        bean.qianci = bean.qianci.substring(0, bean.qianci.length() / 2) + "\n" + bean.qianci.substring(bean.qianci.length() / 2, bean.qianci.length());
         final String liunian = bean.liunian;
         final String shiye = bean.shiye;
         final String caifu = bean.caifu;
         final String zishen = bean.zishen;
         final String jiating = bean.jiating;
        final String yinyuan = bean.yinyuan;
        final String yiju = bean.yiju;
       final String mingyu = bean.mingyu;
        final String jiankan = bean.jiankan;
         final String youyi = bean.youyi;

        // Overwrites zhengti with ten labelled lines built from the fields above; a null field
        // appears as the text "null".
        bean.zhengti = "流年：" + liunian + "\n事业：" + shiye + "\n财富：" + caifu + "\n自身：" + zishen + "\n家庭：" + jiating + "\n姻缘：" + yinyuan + "\n移居：" + yiju + "\n名誉：" + mingyu + "\n健康：" + jiankan + "\n友谊：" + youyi + "\n";

        binding.setDrawLot(bean);
        head.title.set("解析");
        binding.setHead(head);
    }
}
