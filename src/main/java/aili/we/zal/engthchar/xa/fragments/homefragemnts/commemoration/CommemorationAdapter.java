/*
 * Feeds a RecyclerView with commemoration rows. Each row's binding is inflated once, and bind()
 * derives the day, month, weekday date and a days-until label from the bean's date_db string
 * before handing the bean to the layout. Row taps reach an optional ItemClickListener together
 * with the row position. The delete icon removes the bean from the adapter's list and also from
 * the cache database's dao. updateItems swaps in a whole new list.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.CommemorationBindingBase;
import aili.we.zal.engthchar.app.util.DateUtils;
import aili.we.zal.engthchar.app.util.ItemClickListener;
import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommemorationAdapter extends RecyclerView.Adapter<CommemorationAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The list is kept by reference, not copied, so a delete in onBindViewHolder also shrinks the
     * list the caller passed in.
     */
    private List<CommemorationBean> items;
    private ItemClickListener listener;

    public CommemorationAdapter(List<CommemorationBean> list) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never need a null
        // check.
        if (list == null) {

            list = new ArrayList<>();
        }
        items = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommemorationBindingBase binding = CommemorationBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The adapter itself handles taps on the root; onClick reads the row position from the tag
        // that onBindViewHolder stores.
        binding.getRoot().setOnClickListener(this);
        return new ViewHolder(binding);
    }

    public void updateItems(List<CommemorationBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        items = list;
        // The whole list is replaced without a diff, so every row is rebound.
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The Integer tag is the adapter position written in onBindViewHolder.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
        // onClick reads this tag back, so it must be set on every bind.
        holder.itemView.setTag(position);
        holder.itemView.findViewById(R.id.ivDel).setOnClickListener(view -> {
            // Removes the bean at the position captured when this row was bound, refreshes all
            // rows, then deletes that same bean through the cache dao.
            CommemorationBean item = items.remove(position);
            notifyDataSetChanged();
            CacheDatabase.getInstance().getCacheDao().deleteCommemoration(item);
        });
        holder.itemView.findViewById(R.id.root).setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CommemorationBindingBase binding;

        public ViewHolder(CommemorationBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CommemorationBean item) {
            // date_db must match "yyyy-MM-dd HH:mm". day and month go into plain fields, while
            // date and yuDay are observable fields.
            Date date = DateUtils.parse((item.date_db), "yyyy-MM-dd HH:mm");
            int day = DateUtils.getDay(date);
            item.day = String.valueOf(day);
            int month = DateUtils.getMonth(date);
            item.month = month + "月";
            item.date.set(DateUtils.format(date, "yyyy年MM月dd日  ") + DateUtils.getWeek(date));
            // A positive result such as 5 shows "5天" and zero shows "今天". A negative one such as
            // -3 shows "过去3天", because Math.abs drops the sign.
            int yuDay = DateUtils.daysBetween(new Date(), date);
            if (yuDay == 0) {
                item.yuDay.set("今天");
            } else {
                item.yuDay.set(yuDay > 0 ? yuDay + "天" : "过去" + Math.abs(yuDay) + "天");
            }
            // Set last, so the layout binds to the fields already derived above.
            binding.setCommemoration(item);
        }
    }
}
