/*
 * Lists the ten-year entries, one row per entry, binding each bean to a row layout through data
 * binding. The adapter is the click listener on every row; the row's position, stored as its tag
 * when bound, is passed to the item listener. The list is held by reference, so changes to it show
 * only after a notify call.
 */
package aili.we.zal.engthchar.xa.fragments.fortunefragments;

import aili.we.zal.engthchar.xa.binding.ItemYearFortuneBinding;
import aili.we.zal.engthchar.app.util.ItemClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TenYearAdapter extends RecyclerView.Adapter<TenYearAdapter.TenYearViewHolder> implements View.OnClickListener {

    private ItemClickListener clickListener;
    /**
     * The same list the presenter passed in; bind edits its beans in place.
     */
    List<FortuneEntity.DataBean.TenYearBean.ContensBean> contents;

    public TenYearAdapter(List<FortuneEntity.DataBean.TenYearBean.ContensBean> contents) {
        this.contents = contents;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * Reads the position tag set in onBindViewHolder; taps do nothing without a listener.
     */
    @Override
    public void onClick(View v) {
        if(clickListener!=null) {
            clickListener.onItemClick(v,(int)v.getTag());
        }
    }

    /**
     * The tag is set on every bind because a recycled row view may now show a different position.
     */
    @Override
    public void onBindViewHolder(@NonNull TenYearViewHolder holder, int position) {
        holder.bind(contents.get(position));
        holder.itemView.setTag(position);
    }

    /**
     * Inflated with the parent but not attached, as RecyclerView requires; the click listener is
     * set once per row view, not once per bind.
     */
    @NonNull
    @Override
    public TenYearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemYearFortuneBinding binding = ItemYearFortuneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(this);
        return new TenYearViewHolder(binding.getRoot(), binding);
    }

    public class TenYearViewHolder extends RecyclerView.ViewHolder {

        public ItemYearFortuneBinding binding;

        public TenYearViewHolder(@NonNull View itemView, ItemYearFortuneBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        /**
         * Strips the green font tags from content and writes the result back onto the
         * shared bean, so the change persists after the row is recycled. A null content throws, is
         * caught, and the bean is still bound unchanged.
         */
        public void bind(FortuneEntity.DataBean.TenYearBean.ContensBean data) {
            try {
                String content = data.getContent();
                if(content.contains("<font color=green>")) {
                    content = content.replace("<font color=green>", "");
                }
                if(content.contains("</font>")) {
                    content = content.replace("</font>", "");
                }
                data.setContent(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.setData(data);
        }
    }
}
