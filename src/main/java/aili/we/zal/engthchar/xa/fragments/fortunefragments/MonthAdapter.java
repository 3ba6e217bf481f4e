/*
 * Shows month names as a row of selectable items and reports taps. The adapter is the click
 * listener for every row; each row's position is stored as its tag at bind time and passed to the
 * item listener. selectedIndex marks one row as selected.
 */
package aili.we.zal.engthchar.xa.fragments.fortunefragments;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.MonthSelectItemBinding;
import aili.we.zal.engthchar.app.util.ItemClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> implements View.OnClickListener {

    private ItemClickListener clickListener;
    private String[] monthNames;
    /**
     * Starts at 0, the first month, until setSelectedIndex is called.
     */
    private int selectedIndex = 0;

    public MonthAdapter(String[] monthNames) {
        this.monthNames = monthNames;
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Rebinds every row so the previous row loses its highlight and the new one gains it.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return monthNames.length;
    }

    /**
     * The tag is the position set in onBindViewHolder; with no listener set, taps are ignored.
     */
    @Override
    public void onClick(View v) {
        if(clickListener!=null) {
            clickListener.onItemClick(v,(int)v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        holder.bind(monthNames[position], position);
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MonthSelectItemBinding binding = MonthSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(this);
        return new MonthViewHolder(binding.getRoot(), binding);
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder {

        public MonthSelectItemBinding binding;

        public MonthViewHolder(@NonNull View itemView, MonthSelectItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        /**
         * Appends the month unit string to the name and selects the text only for the chosen
         * position.
         */
        public void bind(String month, int position) {
            binding.setMonth(month + binding.getRoot().getContext().getString(R.string.month_unit));
            binding.monthText.setSelected(selectedIndex == position);
        }
    }
}
