/*
 * Binds the colour slots of a gradient to recycler items. A slot holding 0 is empty and shows the
 * add-colour label over a transparent background. Filled slots show only their colour. A click
 * passes the position and the slot value, 0 included, to the listener, which can tell an empty
 * slot from a filled one.
 */
package com.branelor.photocollage.photocollage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.R;

import java.util.ArrayList;

// The eight colour slots of a gradient; 0 is an empty slot and shows "+"
public class ColorOfGradientChoicherAdapter extends RecyclerView.Adapter<ColorOfGradientChoicherAdapter.ViewHolder> {

    private final OnItemClickListener listener;

    /**
     * The caller's list is kept as is; changes appear after the adapter is notified.
     */
    private final ArrayList<Integer> items;

    public ColorOfGradientChoicherAdapter(ArrayList<Integer> arrayCards, OnItemClickListener listener) {
        items = arrayCards;
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.itemImage);
            text = itemView.findViewById(R.id.itemText);
        }

        public void bind(final Integer color, final OnItemClickListener listener, final int position) {
            image.setBackgroundColor(color);
            // The text is set on every bind, and only its visibility depends on the slot.
            text.setText(R.string.editor_add_color);
            // 0 is also fully transparent black, so that colour can't be told apart from an empty
            // slot. Visibility is set both ways because holders are reused.
            text.setVisibility(color == 0 ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty slot reports 0 as its value.
                    listener.onItemClick(position, color);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Integer item);
    }

    @Override
    public ColorOfGradientChoicherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recycler_item_color, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ColorOfGradientChoicherAdapter.ViewHolder viewHolder, final int position) {
        // The slot value is passed along with the position being bound.
        viewHolder.bind(items.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
