/*
 * Outer list of dream categories. Each row shows a category and a nested three-column grid of its
 * entries, run by DreamsAdapter. On bind, the stored item is copied into a fresh DataBean. The
 * title is hidden on row 0, and the dream list is cut to nine unless the item is expanded. Tapping
 * a row's status text flips the stored item's expanded flag and rebinds all rows, so the flag
 * lives on the caller's items and survives rebinding.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.dream;

import aili.we.zal.engthchar.xa.binding.DreamSearchItemBaseBinding;
import aili.we.zal.engthchar.xa.view.decoration.DreamItemDecoration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DreamAdapter extends RecyclerView.Adapter<DreamAdapter.DreamViewHolder> {

    private List<DreamEntity.DataBean> items;

    public DreamAdapter(List<DreamEntity.DataBean> items) {
        // A null list becomes an empty one, so getItemCount and get never see null. A non-null
        // list is kept as the same object, not copied.
        this.items = items == null ? new ArrayList<DreamEntity.DataBean>() : items;
    }

    public void setItems(List<DreamEntity.DataBean> data) {
        this.items = data == null ? new ArrayList<DreamEntity.DataBean>() : data;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public DreamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DreamSearchItemBaseBinding baseBinding = DreamSearchItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DreamViewHolder(baseBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DreamViewHolder holder, final int position) {
        // The copy takes the show flag and the cut dream list, so the stored item keeps its full
        // list and expanding can bring all entries back.
        DreamEntity.DataBean data = new DreamEntity.DataBean();
        data.expanded = items.get(position).expanded;
        data.icon = items.get(position).icon;
        data.setDreams(items.get(position).getDreams());
        data.setName(items.get(position).getName());
        data.setType(items.get(position).getType());
        data.setId(items.get(position).getId());
        //第一个Item不显示title
        if (position == 0) {
            data.show = false;
        }

        // 未展开时最多显示9项
        List<DreamEntity.DataBean.DreamsBean> dreams = new ArrayList<>();
        // Twelve collapsed dreams show the first 9, five show all 5, and twelve expanded show all
        // 12. The result goes into a new ArrayList, so the subList view is not passed to the inner
        // adapter.
        dreams.addAll(data.expanded||data.getDreams().size()<9?data.getDreams():data.getDreams().subList(0,9));
        data.setDreams(dreams);
        holder.bind(data);
        holder.binding.layoutDreamClick.childStatusTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time. notifyDataSetChanged rebinds every row, and that
                // attaches fresh listeners with current positions.
                items.get(position).expanded = !items.get(position).expanded;
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DreamViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView dreamRecycler;
        public DreamSearchItemBaseBinding binding;
        private DreamsAdapter innerAdapter;


        public DreamViewHolder(DreamSearchItemBaseBinding dreamSearchItemBaseBinding) {
            super(dreamSearchItemBaseBinding.getRoot());
            binding = dreamSearchItemBaseBinding;
            dreamRecycler = binding.rvSearch;

        }

        public void bind(DreamEntity.DataBean data) {
            binding.setDataBean(data);
            // The inner adapter is created once per holder; recycled holders swap its dreams and
            // category name through setDreams.
            if (null == innerAdapter) {
                // The grid decoration is built once, with the entry count of the first category
                // bound to this holder. The count check keeps a second decoration from being
                // stacked on the same RecyclerView.
                innerAdapter = new DreamsAdapter(data.getDreams(), data.getName());
                dreamRecycler.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 3));
                if (dreamRecycler.getItemDecorationCount() == 0) {
                    dreamRecycler.addItemDecoration(new DreamItemDecoration(binding.getRoot().getContext(), data.getDreams().size()));
                }
                dreamRecycler.setAdapter(innerAdapter);
            } else {
                innerAdapter.setDreams(data.getDreams(), data.getName());
            }

        }
    }
}
