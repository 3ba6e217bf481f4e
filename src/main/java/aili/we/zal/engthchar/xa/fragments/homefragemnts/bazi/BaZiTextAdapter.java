package aili.we.zal.engthchar.xa.fragments.homefragemnts.bazi;

import aili.we.zal.engthchar.xa.binding.BaZiItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that shows each string of a list in one inflated, data-bound cell.
 */
public class BaZiTextAdapter extends RecyclerView.Adapter<BaZiTextAdapter.BaZiTextHolder>{

    private List<String> items;

    public BaZiTextAdapter(List<String> items) {

        // A null list becomes an empty one, so getItemCount always has a list to measure.
        if(items == null){
            this.items = new ArrayList<>();
        }else{
            this.items = items;
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onBindViewHolder(BaZiTextHolder holder, int position) {

        holder.bind(items.get(position));
    }

    @Override
    public BaZiTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the view itself.
        BaZiItemBinding itemBinding = BaZiItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new BaZiTextHolder(itemBinding.getRoot(),itemBinding);
    }

    /**
     * Keeps the given list reference rather than a copy, then redraws every cell. Later changes to
     * that list appear only after another notify.
     */
    public void setItems(List<String> items){

        if(items == null){
            this.items = new ArrayList<>();
        }else{
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public class BaZiTextHolder extends RecyclerView.ViewHolder{

        public BaZiItemBinding binding;

        /**
         * Holds the item binding, so bind only needs to set its text.
         */
        public BaZiTextHolder(View itemView, BaZiItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public void bind(String item){
            binding.setText(item);
        }
    }
}
