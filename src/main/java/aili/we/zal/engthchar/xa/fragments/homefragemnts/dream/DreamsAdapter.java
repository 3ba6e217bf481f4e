/*
 * Inner grid of dream entries for one category. Tapping an entry clears select on every entry,
 * marks the tapped one and refreshes the grid. It then opens DreamInfoActivity in network mode
 * (type 1) with the entry's id when its answer is empty, or in direct-text mode (type 2) with the
 * answer. title holds the category name, which DreamAdapter passes through the constructor or
 * setDreams.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts.dream;

import aili.we.zal.engthchar.xa.binding.DreamSearchItemBinding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DreamsAdapter extends RecyclerView.Adapter<DreamsAdapter.DreamsViewHolder> {

    private List<DreamEntity.DataBean.DreamsBean> dreams;
    private String title;
    /**
     * One Intent is reused for every tap, so extras from an earlier tap stay on it unless
     * overwritten. For example, INFO_KEY from a type-2 tap is still present on a later type-1 tap.
     */
    private Intent intent = new Intent();

    public DreamsAdapter(List<DreamEntity.DataBean.DreamsBean> dreams, String title) {
        this.title = title;
        // A null list becomes an empty one. DreamAdapter passes a copied list, but the DreamsBean
        // objects inside it are shared, so select flags set here stay on the stored entries.
        this.dreams = dreams == null ? new ArrayList<DreamEntity.DataBean.DreamsBean>() : dreams;
    }

    @NonNull
    @Override
    public DreamsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DreamSearchItemBinding binding = DreamSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DreamsViewHolder(binding);
    }

    public void setDreams(List<DreamEntity.DataBean.DreamsBean> data, String title) {
        this.title = title;
        this.dreams = data == null ? new ArrayList<DreamEntity.DataBean.DreamsBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final DreamsViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves at most one entry in this list with select true
                // after the tap.
                for (int i = 0; i < dreams.size(); i++) {
                    if (dreams.get(i).select) {
                        dreams.get(i).select = false;
                    }
                }
                dreams.get(position).select = true;
                notifyDataSetChanged();
                intent.setClass(holder.itemView.getContext(), DreamInfoActivity.class);
                // 没有本地答案时按id在线查询，否则直接显示答案
                if (TextUtils.isEmpty(dreams.get(position).answer)) {
                    intent.putExtra(DreamInfoActivity.TYPE_KEY,1);
                    intent.putExtra(DreamInfoActivity.ID_KEY, dreams.get(position).getId());
                } else {
                    intent.putExtra(DreamInfoActivity.TYPE_KEY,2);
                    intent.putExtra(DreamInfoActivity.INFO_KEY, dreams.get(position).answer);
                }
                // title is the name of the category bound last and becomes the screen title.
                intent.putExtra(DreamInfoActivity.SUBTITLE_KEY, title);
                // The entry's own title goes under NAME_KEY. DreamInfoActivity uses it as the body
                // title only in type 2.
                intent.putExtra(DreamInfoActivity.NAME_KEY, dreams.get(position).getTitle());

                holder.itemView.getContext().startActivity(intent);
            }
        });
        // Binding sets the entry on the item layout. The click listener above is attached again on
        // every bind, with that bind's position.
        holder.bind(dreams.get(position));
    }

    @Override
    public int getItemCount() {
        return dreams.size();
    }

    public class DreamsViewHolder extends RecyclerView.ViewHolder {

        public DreamSearchItemBinding binding;

        public DreamsViewHolder(DreamSearchItemBinding searchItemBinding) {
            super(searchItemBinding.getRoot());
            binding = searchItemBinding;
        }

        public void bind(DreamEntity.DataBean.DreamsBean data) {
            binding.setDream(data);
        }
    }
}
