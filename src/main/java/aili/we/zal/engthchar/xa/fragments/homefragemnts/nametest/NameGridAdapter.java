/*
 * Shows a flat list of strings as grid cells, binding each string into an inflated item layout and
 * colouring its text by position. The columns value passed in must match the grid's span count,
 * because the colour rule works out rows and columns from the position alone.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.nametest;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.binding.ItemNameTestBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NameGridAdapter extends RecyclerView.Adapter<NameGridAdapter.ViewHolder> {

    private List<String> items;
    private int columns;

    public NameGridAdapter(List<String> items, int columns) {
        this.columns = columns;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if (items == null) items = new ArrayList<>();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every branch below sets a colour, so a recycled holder never keeps the colour of the
        // cell it showed before.
        holder.bind(items.get(position));

        // first row after the header cell is red, first column is black2, the rest black1
        if (columns == 5) {
            if (position == 1 || position == 2 || position == 3 || position == 4) {
                holder.binding.tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.name_txt_red));
            }
            else if (position % 5 != 0) {
                // Example with five columns: position 7 gives 7 % 5 = 2, so it gets black1;
                // positions 0, 5, 10 and so on start a row and get black2.
                holder.binding.tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.name_txt_black1));
            }
            else {
                holder.binding.tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.name_txt_black2));
            }
        }
        else if (columns == 4) {
            if (position == 1 || position == 2 || position == 3) {
                holder.binding.tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.name_txt_red));
            }
            else if (position % 4 != 0) {
                holder.binding.tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.name_txt_black1));
            }
            else {
                holder.binding.tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.name_txt_black2));
            }
        }
        else {
            // Any columns value other than 5 or 4 falls to these three-column rules: red for
            // positions 1 and 2, black2 for multiples of 3 including 0, and black1 otherwise.
            if (position == 1 || position == 2) {
                holder.binding.tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.name_txt_red));
            }
            else if (position % 3 != 0) {
                holder.binding.tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.name_txt_black1));
            }
            else {
                holder.binding.tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.name_txt_black2));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since RecyclerView adds the view itself; the
        // binding is kept in the holder so bind and the colour calls reach its views.
        ItemNameTestBinding itemNameTestBinding = ItemNameTestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(itemNameTestBinding.getRoot(), itemNameTestBinding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ItemNameTestBinding binding;

        public ViewHolder(View itemView, ItemNameTestBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public void bind(String text) {
            binding.setText(text);
        }
    }
}
