/*
 * Shows the home menu entries in a RecyclerView, one row per HomeBean, with the icon loaded
 * through Glide and the label set as text. The adapter keeps the list it was given, so entries
 * added to that list by the caller appear after a notify. Each row's tag is its adapter position,
 * and one shared click listener reports that position to the IntCallback.
 */
package aili.we.zal.engthchar.xa.fragments.homefragemnts;

import aili.we.zal.engthchar.xa.R;
import aili.we.zal.engthchar.xa.applications.MyApplication;
import aili.we.zal.engthchar.xa.callback.IntCallback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> implements View.OnClickListener {

    /**
     * Stored by reference; getItemCount and onBindViewHolder always read the caller's current
     * list.
     */
    private List<HomeBean> menuItems;
    private IntCallback itemClickListener;

    public MenuAdapter(List<HomeBean> menuItems, IntCallback itemClickListener) {
        this.menuItems = menuItems;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onIndexSelected((Integer) view.getTag());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder menuViewHolder, int position) {
        HomeBean homeItem = menuItems.get(position);
        // Glide is given the application context, not the row's context.
        Glide.with(MyApplication.getContext()).load(homeItem.iconResource).into(menuViewHolder.icon);
        menuViewHolder.title.setText(homeItem.menuText);
        // The tag is refreshed on each bind, so a recycled row reports the position it now shows.
        menuViewHolder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_recycle_item, viewGroup, false);
        // A single listener, the adapter itself, serves every row; onClick tells rows apart only
        // by their tags.
        root.setOnClickListener(this);
        return new MenuViewHolder(root);
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView title;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.menuimage);
            title = itemView.findViewById(R.id.showtext);
        }
    }
}
