/*
 * Binds a list of gradients to recycler items. Each gradient builds its own drawable at the colour
 * item width, and that drawable becomes the item's image. A click passes the position and the
 * GradientCollage to the listener.
 */
package com.branelor.photocollage.photocollage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.backgrounds.GradientCollage;

import java.util.ArrayList;

// A list of gradients, each item a swatch of its gradient
public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.ViewHolder> {

    private final OnItemClickListener listener;

    /**
     * The caller's list is kept as is; changes appear after the adapter is notified.
     */
    private final ArrayList<GradientCollage> items;

    public GradientAdapter(ArrayList<GradientCollage> arrayCards, OnItemClickListener listener) {
        items = arrayCards;
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.itemImage);
        }

        public void bind(final GradientCollage gradient, final OnItemClickListener listener, final int position) {
            // A new drawable is built on every bind. Its size is the item width in pixels, with
            // the float from getDimension truncated to an int.
            image.setImageDrawable(gradient.getDrawable(
                    (int) itemView.getResources().getDimension(R.dimen.item_width_color)));
            // The listener is replaced on each bind so a reused holder reports the gradient it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, gradient);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, GradientCollage gradient);
    }

    @Override
    public GradientAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recycler_item_color, parent, false);
        // Uses the same item layout as the colour list, so gradients and plain colours have the
        // same item size.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GradientAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.bind(items.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
