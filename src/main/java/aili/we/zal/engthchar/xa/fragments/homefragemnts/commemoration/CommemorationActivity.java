/*
 * Lists saved commemoration days. Entries come from CommemorationViewModel as LiveData. Each
 * delivery replaces beans, refreshes the adapter and shows or hides the empty view. The header's
 * right icon opens the detail page in add mode, and tapping a row opens that entry; both wait for
 * a result, and a result code of 1000, which the detail page sets after saving, reloads the list.
 * Rows are swipeable through SwipeItemLayout's touch listener.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.HeadRecyclerBinding;
import aili.we.zal.engthchar.xa.fragments.BaseActivity;
import aili.we.zal.engthchar.app.util.ItemClickListener;
import aili.we.zal.engthchar.xa.view.EmptyView;
import aili.we.zal.engthchar.xa.view.SwipeItemLayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CommemorationActivity extends BaseActivity implements View.OnClickListener, ItemClickListener {

    protected HeadRecyclerBinding binding;
    protected RecyclerView recyclerView;
    protected EmptyView emptyView;

    private CommemorationAdapter adapter;
    private List<CommemorationBean> beans;
    private CommemorationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_commemoration);
        recyclerView = binding.recyclerView;
        emptyView = binding.emptyView;
        emptyView.setTitle(null);
        emptyView.setEmptyIcon(R.mipmap.ic_empty);

        head.title.set(getString(R.string.home_menu_jnr));
        head.showImg.set(true);
        head.rightImg = R.mipmap.ic_commemoration_add;
        head.click = this;
        // Back closes the screen, while a tap on the right image goes to onClick below.
        head.back = v -> finish();
        binding.setHead(head);

        // beans is still null here, so the adapter gets its data through updateItems once entries
        // arrive.
        adapter = new CommemorationAdapter(beans);

        // NewInstanceFactory builds the view model with its no-argument constructor, and the
        // provider keeps one instance for this activity's scope.
        viewModel = new ViewModelProvider(this,new ViewModelProvider.NewInstanceFactory()).get(CommemorationViewModel.class);


        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        loadCommemorations();

    }

    private void openAddPage(){
        Intent intent = new Intent(this,CommemorationInfoActivity.class);
        intent.putExtra(CommemorationInfoActivity.EXTRA_IS_ADD,true);
        startActivityForResult(intent,101);
    }

    public void loadCommemorations(){
        // Observes with this activity as owner, so updates stop once it is destroyed. Each call
        // registers an observer on whatever LiveData loadCommemorations returns.
        viewModel.loadCommemorations().observe(this, new Observer<List<CommemorationBean>>() {
            @Override
            public void onChanged(List<CommemorationBean> commemorationBeans) {
                beans = commemorationBeans;
                adapter.updateItems(beans);
                // The delivered list must be non-null, since size is read without a check.
                if(beans.size()>0){
                    emptyView.setVisibility(View.GONE);
                }else{
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this,CommemorationInfoActivity.class);
        intent.putExtra(CommemorationInfoActivity.EXTRA_IS_ADD,false);
        // position indexes the list delivered last, the same one given to the adapter.
        intent.putExtra(CommemorationInfoActivity.EXTRA_DATA,beans.get(position));
        startActivityForResult(intent,102);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so results from both 101 and 102 reload the list on
        // 1000.
        if(resultCode == 1000){
            loadCommemorations();
        }
    }

    @Override
    public void onClick(View v) {
        openAddPage();
    }
}
