/*
 * Entry screen for dream lookup. It lists dream categories through DreamAdapter, which starts
 * empty and is filled after a network request. Pressing the keyboard's search action opens
 * DreamInfoActivity in local-search mode (type 0) with the typed text.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.dream;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.SearchHeadBinding;
import aili.we.zal.engthchar.xa.callback.DreamCallback;
import aili.we.zal.engthchar.xa.callback.TextCallback;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;
import aili.we.zal.engthchar.xa.maindata.localdata.AsyncDataLoader;
import aili.we.zal.engthchar.xa.maindata.network.FortuneRequest;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 描述：周公解梦
 */
public class DreamSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    private SearchHeadBinding binding;
    private EditText searchInput;
    private RecyclerView recyclerView;
    private DreamAdapter adapter;
    private List<DreamEntity.DataBean> dreams;
    FortuneRequest requester;

    /**
     * Data path: requestDreamList, then onPrimaryText, then parseDream, then
     * AsyncDataLoader.loadDreamCategories with the parsed entity, then setItems on the main
     * thread. The requester field is assigned before the request is sent, because the callback
     * uses it to parse.
     */
    private void loadDreams() {
        requester = new FortuneRequest(new TextCallback() {
            @Override
            public void onPrimaryText(String text) {
                DreamEntity dreamEntity = requester.parseDream(text);
                AsyncDataLoader dataLoader = new AsyncDataLoader();
              dataLoader.loadDreamCategories(new DreamCallback() {
                  @Override
                  public void onDreamLoaded(final DreamEntity dream) {
                      // The adapter is changed through runOnUiThread, because RecyclerView adapter
                      // updates must happen on the main thread.
                      runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              adapter.setItems(dream.getData());
                          }
                      });
                  }
              },dreamEntity);
            }

            @Override
            public void onSecondaryText(String text) {
            }
        }, false);
        requester.requestDreamList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dream_search);
        searchInput = binding.editText;
        recyclerView = binding.recyclerView;
        head.title.set(getString(R.string.home_menu_jm));
        binding.setHead(head);

        //设置布局管理器
        adapter = new DreamAdapter(dreams);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so the callback's setItems always has
        // a target.
        loadDreams();

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchInput.setOnEditorActionListener(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, and returning true consumes it. Other actions return
        // false so they keep their default handling. Empty text still opens the result screen.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Intent intent = new Intent(DreamSearchActivity.this, DreamInfoActivity.class);
            intent.putExtra(DreamInfoActivity.TYPE_KEY,0);
            intent.putExtra(DreamInfoActivity.SEARCH_KEY, v.getText().toString());
            startActivity(intent);
            return true;
        }
        return false;
    }

}
