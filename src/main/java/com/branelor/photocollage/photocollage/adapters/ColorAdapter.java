/*
 * Binds a list of colour ints to recycler items. Each item's image background is set to its
 * colour, and a click passes the position and colour to the listener.
 */
package com.branelor.photocollage.photocollage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.R;

import java.util.ArrayList;

// A list of colours, each item a swatch of its colour
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    private final OnItemClickListener listener;

    /**
     * The caller's list is kept as is; changes appear after the adapter is notified.
     */
    private final ArrayList<Integer> items;

    public ColorAdapter(ArrayList<Integer> arrayCards, OnItemClickListener listener) {
        items = arrayCards;
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.itemImage);
        }

        public void bind(final Integer color, final OnItemClickListener listener, final int position) {
            // The Integer is unboxed here, so the list must not hold null. A colour's alpha shows
            // as transparency of the swatch.
            image.setBackgroundColor(color);
            // The listener is replaced on each bind, so a reused holder reports its current
            // position and colour.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, color);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Integer color);
    }

    @Override
    public ColorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recycler_item_color, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ColorAdapter.ViewHolder viewHolder, final int position) {
        // The colour is passed along with the position being bound.
        viewHolder.bind(items.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
