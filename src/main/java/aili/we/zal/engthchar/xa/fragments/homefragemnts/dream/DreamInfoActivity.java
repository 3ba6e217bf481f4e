/*
 * Shows one dream interpretation from a source picked by the TYPE_KEY extra. Type 0 searches local
 * data asynchronously for the SEARCH_KEY text. Type 1 fetches HTML over the network for ID_KEY and
 * renders it in the WebView. Type 2 shows the INFO_KEY text passed in. Types 0 and 2 use the
 * TextView and type 1 uses the WebView. SUBTITLE_KEY always sets the header, and the body title
 * comes from the loaded data, or from NAME_KEY in type 2. DreamSearchActivity opens type 0 and
 * DreamsAdapter opens types 1 and 2.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.dream;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.WebInfoBinding;
import aili.we.zal.engthchar.xa.callback.DreamLocalCallback;
import aili.we.zal.engthchar.xa.callback.TextCallback;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;
import aili.we.zal.engthchar.xa.maindata.localdata.AsyncDataLoader;
import aili.we.zal.engthchar.xa.maindata.network.FortuneRequest;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

public class DreamInfoActivity extends BaseActivity {

    public static String TYPE_KEY = "type";
    public static String SEARCH_KEY = "requestSearch";
    public static String ID_KEY = "requestId";
    public static String INFO_KEY = "requestInfo";
    public static String SUBTITLE_KEY = "requestSubTitle";
    public static String NAME_KEY = "requestName";
    private WebView webView;
    private TextView textView;
    private WebInfoBinding binding;
    private int requestType;
    private AsyncDataLoader localLoader;
    private FortuneRequest requester;
    private int requestId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dream_info);
        webView = binding.webView;
        textView = binding.tvInfo;
        // A missing extra defaults to 0, which runs a local search. A value other than 0, 1 or 2
        // matches no case, so nothing is loaded and visibilities stay as the layout sets them.
        requestType = getIntent().getIntExtra(TYPE_KEY, 0);
        head.title.set(getIntent().getStringExtra(SUBTITLE_KEY));
        binding.setHead(head);
        switch (requestType) {
            case 0:
                localLoader = new AsyncDataLoader();
                // The text is filled in on the main thread once the search completes (the loader
                // calls back on its worker thread).
                localLoader.searchDreamAsync(getIntent().getStringExtra(SEARCH_KEY), new DreamLocalCallback() {
                    @Override
                    public void onDreamLocalLoaded(final DreamLocalEntity localEntity) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textView.setText(localEntity.contentData);
                                binding.setTitle(localEntity.titleName);
                            }
                        });
                    }
                });
                // Visibility is switched at once, before the search result arrives, so the
                // TextView is showing when the callback fills it.
                webView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                break;
            case 1:
                webView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                // A missing id defaults to 0 and is sent as the string "0".
                requestId = getIntent().getIntExtra(ID_KEY, 0);

                // The callback reads the requester field to parse the reply. The field is assigned
                // when the constructor returns, and the request is only sent afterwards.
                requester = new FortuneRequest(new TextCallback() {
                    @Override
                    public void onPrimaryText(String text) {
                        DreamInfoEntity infoEntity = requester.parseDreamInfo(text);
                        webView.getSettings().setDefaultTextEncodingName("utf-8");
                        // The response is parsed into a DreamInfoEntity, and its HTML content is
                        // loaded with a null base URL and UTF-8 encoding. The title is taken from
                        // the same parsed data.
                        webView.loadDataWithBaseURL(null, infoEntity.getData().getContent(), "text/html", "utf-8", null);
                        binding.setTitle(infoEntity.getData().getTitle());
                    }

                    @Override
                    public void onSecondaryText(String text) {

                    }
                }, false);
                // The id is converted to a string for the request.
                requester.requestDreamShow(String.valueOf(requestId));
                break;
            case 2:
                webView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                // Type 2 needs no loading: the answer text and title come straight from the
                // launching screen's extras.
                textView.setText(getIntent().getStringExtra(INFO_KEY));
                binding.setTitle(getIntent().getStringExtra(NAME_KEY));
                Log.i("tester",getIntent().getStringExtra(INFO_KEY));
                break;
        }

    }
}
