/*
 * Recycler adapter that shows the festival rows built by the month loaders, with one data-bound
 * cell per MonthBean.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.adapter;

import aili.we.zal.engthchar.xa.binding.HolidayGongzhongBinding;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.MonthBean;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

    private List<MonthBean> months;

    public MonthAdapter(List<MonthBean> months) {
        // The list is stored as given and not copied. A null list is replaced by an empty one, so
        // the count is 0.
        this.months = months == null ? new ArrayList<>() : months;
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        holder.bind(months.get(position));
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since the RecyclerView attaches the cell itself.
        HolidayGongzhongBinding binding = HolidayGongzhongBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new MonthViewHolder(binding);
    }

    /**
     * Keeps the binding so a recycled cell can be refilled without inflating again.
     */
    public class MonthViewHolder extends RecyclerView.ViewHolder {

        public HolidayGongzhongBinding binding;

        public MonthViewHolder(HolidayGongzhongBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Runs on each recycle and replaces the previous row's bean in the layout binding.
         */
        public void bind(MonthBean monthBean) {
            binding.setMonthBean(monthBean);
        }
    }
}
