/*
 * Binds a list of stickers to recycler items. Each sticker's preview is loaded through Picasso
 * into a square the size of a colour item. A click passes the position and the Sticker to the
 * listener.
 */
package com.branelor.photocollage.photocollage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.stickers.Sticker;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

// A list of stickers, each item the sticker's preview picture
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {

    private final OnItemClickListener listener;

    /**
     * The caller's list is kept as is; changes appear after the adapter is notified.
     */
    private final ArrayList<Sticker> items;

    public StickerAdapter(ArrayList<Sticker> arrayCards, OnItemClickListener listener) {
        items = arrayCards;
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.itemImage);
        }

        public void bind(final Sticker sticker, final OnItemClickListener listener, final int position) {
            // Pixels from the dimension, truncated to an int and used for both sides.
            int size = (int) itemView.getResources().getDimension(R.dimen.item_width_color);
            // centerInside scales the preview down to fit the square, so the whole sticker stays
            // visible; the background list uses centerCrop, which fills the square.
            Picasso.get().load(sticker.getPreview()).resize(size, size).centerInside().into(image);
            // The listener is replaced on each bind so the click reports the current position and
            // sticker.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, sticker);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Sticker sticker);
    }

    @Override
    public StickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recycler_item_color, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StickerAdapter.ViewHolder viewHolder, final int position) {
        // The sticker is passed along with the position being bound.
        viewHolder.bind(items.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
