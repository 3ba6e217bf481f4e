/*
 * Recycler adapter that puts each item of a given list into a data-bound cell. The view holder
 * only passes the item to its binding, and the binding fills the layout.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.adapter;

import aili.we.zal.engthchar.xa.binding.ItemJieqiBinding;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.JieqiBean;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class JieqiAdapter extends RecyclerView.Adapter<JieqiAdapter.JieqiViewHolder> {

    private List<JieqiBean.ResultBean.ListBean> items;

    public JieqiAdapter(List<JieqiBean.ResultBean.ListBean> items) {
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull JieqiViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public JieqiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the cell itself.
        return new JieqiViewHolder(ItemJieqiBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Keeps the binding so each rebind reuses the inflated views without looking them up again.
     */
    public class JieqiViewHolder extends RecyclerView.ViewHolder {
        public ItemJieqiBinding binding;

        public JieqiViewHolder(ItemJieqiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Called on every bind, so a recycled holder is refilled with the new item.
         */
        public void bind(JieqiBean.ResultBean.ListBean item) {
            binding.setItem(item);
        }
    }
}
