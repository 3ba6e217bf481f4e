/*
 * Shows a BaZi reading for the saved birth profile. onCreate binds the layout and sets up two
 * five-column text grids. It then loads the profile from the local cache, or a default one, and
 * asks BaZiLoader for a reading by sex; the reading comes back through showBaZiResult. That method
 * cuts the birth line, the chart cells, the five element counts and the day pillar text out of the
 * response strings and passes them to the bindings and the two adapters. The edit button opens the
 * profile editor, and a saved result there reloads the bound profile.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.BaZiBindingBase;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaziInfoEditActivity;
import aili.we.zal.engthchar.app.util.TextFormatter;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;
import aili.we.zal.engthchar.xa.maindata.network.BaZiLoader;
import aili.we.zal.engthchar.xa.view.decoration.SpacingDecoration;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaZiSuanMingActivity extends BaseActivity implements BaZiCallback {

    private BaZiBindingBase binding;
    private BaZiBean baZiBean;
    private RecyclerView mingPanView;
    private RecyclerView wuXingView;
    private TextView numerologyView;

    /**
     * Null until the first showBaZiResult call, so the adapters start with their own empty lists
     * and receive these lists later through setItems.
     */
    private List<String> mingPanItems;
    private List<String> wuXingItems;

    private BaZiTextAdapter mingPanAdapter;
    private BaZiTextAdapter wuXingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_bazi_suanming);
        binding.setTitle("生辰八字");
        binding.setMingPanTitle("八字命盘");
        binding.setWuXingTitle("五行分析");
        binding.setNumerologyTitle("日柱命理");

        head.title.set("八字测算");
        binding.setHead(head);

        mingPanView = binding.getRoot().findViewById(R.id.rvMingPan);
        wuXingView = binding.getRoot().findViewById(R.id.rvWuXing);
        numerologyView = binding.getRoot().findViewById(R.id.mingliInfo);

        mingPanAdapter = new BaZiTextAdapter(mingPanItems);
        mingPanView.setLayoutManager(new GridLayoutManager(this,5));
        mingPanView.setAdapter(mingPanAdapter);

        wuXingAdapter = new BaZiTextAdapter(wuXingItems);
        wuXingView.setLayoutManager(new GridLayoutManager(this,5));
        wuXingView.setAdapter(wuXingAdapter);

        // Must run after setContentView because it writes to binding, and before the request below
        // because that reads baZiBean.sex.
        loadBaZiBean();
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(BaZiSuanMingActivity.this,BaziInfoEditActivity.class);
                intent.putExtra(BaziInfoEditActivity.EXTRA_BAZI,baZiBean);
                // 判断是否有数据
                List<BaZiBean> baZiBeanList = CacheDatabase.getInstance().getCacheDao().getAllBaZi();
                // When the cache holds no profile, the editor is told to add one rather than edit
                // the default shown here.
                if(baZiBeanList == null || baZiBeanList.size() <= 0){
                    intent.putExtra(BaziInfoEditActivity.EXTRA_IS_ADD,true);
                }
                BaZiSuanMingActivity.this.startActivityForResult(intent,2);
            }
        });

        BaZiLoader baZiLoader = new BaZiLoader(this);
        // sex 0 requests "女" and any other value requests "男"; the default profile uses 0.
        baZiLoader.requestBaZi(baZiBean.sex == 0? "女" : "男");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only the bound profile is refreshed here; the reading request is not sent again.
        if(resultCode == BaziInfoEditActivity.RESULT_SAVED){
            loadBaZiBean();
        }
    }

    private void loadBaZiBean(){
        List<BaZiBean> baZiBeanList = CacheDatabase.getInstance().getCacheDao().getAllBaZi();
        if(baZiBeanList != null && baZiBeanList.size()>0){
            baZiBean = baZiBeanList.get(0);
            // Copies the stored columns into the observable fields that the layout binds to.
            baZiBean.date.set(baZiBean.date_tb);
            baZiBean.name.set(baZiBean.name_tb);
        }else{
            baZiBean = new BaZiBean();
            baZiBean.date.set("1990年10月10日");
            baZiBean.date_tb = "1990年10月10日";
            baZiBean.name.set("王小花");
            baZiBean.name_tb = "王小花";
            baZiBean.sex = 0;
        }
        binding.setBazi(baZiBean);
    }

    @Override
    public void showBaZiResult(BaZiData result) {

        String info = TextFormatter.normalize(result.getData().getInformation());
        // Keeps the text after the first full-width colon up to and including the first "时", then
        // a line break, then the rest. For example, "生辰：甲子年乙丑月丙寅日丁卯时其余" becomes
        // "甲子年乙丑月丙寅日丁卯时\n其余". With no "时", end is 0 and substring throws whenever start is past 0.
        int index = info.indexOf("时");
        int start = info.indexOf("：") + 1;
        int end = index + 1;
        info = info.substring(start,end) + "\n" + info.substring(end,info.length());
        Log.i("devuser",info);
        binding.setInfo(info);


        List<List<String>> chart = result.getData().getChart();
        if(mingPanItems == null) mingPanItems = new ArrayList<>();
        // Cells are added row after row, so a chart row fills exactly one grid row only when it
        // has five cells.
        for(int j=0;j<chart.size();j++){
            for(int i=0;i<chart.get(j).size();i++){
                if(j == 0 && i == 0){
                    mingPanItems.add("公历");
                }else{
                    mingPanItems.add(TextFormatter.normalize(chart.get(j).get(i)));
                }

            }
        }

        if(wuXingItems == null) wuXingItems = new ArrayList<>();
        try{
            String analyze = TextFormatter.normalize(result.getData().getAnalyze());
            // Each count lies between the end of one marker and the start of the next. Markers
            // such as "个金，" are three characters long, hence the + 3. For
            // "五行个数：2个金，1个木，3个水，1个火，1个土" this yields 2, 1, 3, 1 and 1.
            int prefixLength = "五行个数：".length();
            String jin = analyze.substring(analyze.indexOf("五行个数：") + prefixLength,analyze.indexOf("个金"));
            String mu = analyze.substring(analyze.indexOf("个金，") + 3 ,analyze.indexOf("个木，"));
            String shui = analyze.substring(analyze.indexOf("个木，") + 3 ,analyze.indexOf("个水，"));
            String huo = analyze.substring(analyze.indexOf("个水，") + 3 ,analyze.indexOf("个火，"));
            String tu = analyze.substring(analyze.indexOf("个火，") + 3 ,analyze.indexOf("个土"));

            Log.i("devuser",jin + ":"+mu+":"+shui+":"+huo + ":"+tu);
            // The names fill the first grid row and the counts fill the second, so each count sits
            // under its element.
            wuXingItems.add("金");
            wuXingItems.add("木");
            wuXingItems.add("水");
            wuXingItems.add("火");
            wuXingItems.add("土");
            wuXingItems.add(jin);
            wuXingItems.add(mu);
            wuXingItems.add(shui);
            wuXingItems.add(huo);
            wuXingItems.add(tu);


            String supportText = analyze.substring(analyze.indexOf("帮扶日主"),analyze.indexOf("五行是否所缺"));
            String lackText = analyze.substring(analyze.indexOf("五行是否所缺"));
            binding.setAnalysis(supportText + "\n" + lackText);
        }catch (Exception e){
            e.printStackTrace();
        }

        String numerology =  TextFormatter.normalize(result.getData().getNumerology());

        // Skips the first 13 characters of the normalized numerology and renders the rest as HTML;
        // text shorter than 13 characters throws.
        numerologyView.setText(Html.fromHtml(numerology.substring(13)));

        // Each call adds another decoration, sized by the current item count.
        mingPanView.addItemDecoration(new SpacingDecoration(this,mingPanItems.size()));
        wuXingView.addItemDecoration(new SpacingDecoration(this,wuXingItems.size()));

        // Passes the same list objects, so the adapters share them with this activity.
        mingPanAdapter.setItems(mingPanItems);
        wuXingAdapter.setItems(wuXingItems);


    }

    @Override
    public void onLoadFailed() {

    }
}
