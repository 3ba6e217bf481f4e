/*
 * Shows the name test result for a NameBean passed in through start. onCreate reads the bean back
 * from the Intent and asks FortuneRequest for the test. onPrimaryText parses the reply text,
 * flattens the info table into a grid sized by the name's length, and renders the content as HTML.
 * The bean must be present with non-null xing and ming, since onPrimaryText reads their lengths.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.ListContentBinding;
import aili.we.zal.engthchar.xa.callback.TextCallback;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;
import aili.we.zal.engthchar.xa.maindata.network.FortuneRequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NameTestInfoActivity extends BaseActivity implements TextCallback {

    private RecyclerView recyclerView;
    private TextView resultText;

    private ListContentBinding binding;

    private NameBean nameBean;
    private FortuneRequest request;

    /**
     * Key shared by start, which writes the extra, and onCreate, which reads it.
     */
    private static String EXTRA_REQUEST_BEAN = "requestBean";

    public static void start(Context context, NameBean nameBean) {
        Intent intent = new Intent(context, NameTestInfoActivity.class);
        intent.putExtra(EXTRA_REQUEST_BEAN, nameBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_name_test_info);

        head.title.set(getString(R.string.name_test));
        binding.setHead(head);

        recyclerView = binding.recyclerView;
        resultText = binding.contentText;
        nameBean = (NameBean) getIntent().getSerializableExtra(EXTRA_REQUEST_BEAN);

        request = new FortuneRequest(this, false);
        request.requestNameTest(nameBean);
    }

    @Override
    public void onPrimaryText(String text) {
        NameInfoEntity nameInfoEntity = request.parseNameInfo(text);
        List<String> infos = new ArrayList<>();
        List<List<String>> originInfo = nameInfoEntity.getData().getInfo();

        // skip the columns that do not apply to a name of this length
        for (int i = 0; i < originInfo.size(); i++) {
            for (int j = 0; j < originInfo.get(i).size(); j++) {
                // Total name length decides which columns to drop. Example: with xing of length 1
                // and ming of length 2 the total is 3, so index 2 of each row is skipped; with
                // xing of length 2 it is index 4 instead; a total of 2 drops both 2 and 4.
                if (nameBean.getMing().length() + nameBean.getXing().length() == 3) {
                    if (nameBean.getXing().length() == 1) {
                        if (j == 2)
                            continue;
                    }
                    else {
                        if (j == 4)
                            continue;
                    }
                }
                if (nameBean.getMing().length() + nameBean.getXing().length() == 2 &&
                        (j == 2 || j == 4))
                    continue;
                infos.add(originInfo.get(i).get(j).trim());
            }
        }

        NameGridAdapter adapter;
        // The span count follows the total length: 4 gives 5 columns, 3 gives 4, and anything else
        // gives 3. The adapter gets the same number so its colour rule lines up with the rows. If
        // each row holds five cells, dropping one or two leaves exactly one row per grid line.
        if (nameBean.getMing().length() + nameBean.getXing().length() == 4) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            adapter = new NameGridAdapter(infos, 5);
        }
        else if (nameBean.getMing().length() + nameBean.getXing().length() == 3) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            adapter = new NameGridAdapter(infos, 4);
        }
        else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            adapter = new NameGridAdapter(infos, 3);
        }
        recyclerView.setAdapter(adapter);

        resultText.setText(Html.fromHtml(nameInfoEntity.getData().getContent()));
    }

    @Override
    public void onSecondaryText(String text) {

    }
}
