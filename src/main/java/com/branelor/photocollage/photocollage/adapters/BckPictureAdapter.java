/*
 * Binds a list of background pictures to square recycler items. An empty picture shows the "None"
 * label instead of an image. Other pictures load their preview through Picasso, cropped to the
 * template item height. A click passes the item's position and picture to the listener.
 */
package com.branelor.photocollage.photocollage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.backgrounds.BackgroundPicture;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

// A list of background pictures; the empty picture (first in BackgroundsList) shows "None"
public class BckPictureAdapter extends RecyclerView.Adapter<BckPictureAdapter.ViewHolder> {

    private final OnItemClickListener listener;

    /**
     * The caller's list itself, not a copy, so later changes show only after the adapter is
     * notified.
     */
    private final ArrayList<BackgroundPicture> items;

    public BckPictureAdapter(ArrayList<BackgroundPicture> arrayCards, OnItemClickListener listener) {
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

        public void bind(final BackgroundPicture picture, final OnItemClickListener listener, final int position) {
            // Holders are reused, so the image is cleared here, or an empty item would keep a
            // previous preview. The label visibility is set on both branches for the same reason.
            if (picture.isEmpty()) {
                image.setImageDrawable(null);
                text.setText(R.string.editor_none);
                text.setVisibility(View.VISIBLE);
            } else {
                // getDimension returns pixels as a float. The cast truncates it, and the same size
                // is used for both sides, so the crop fills a square.
                int size = (int) itemView.getResources().getDimension(R.dimen.item_height_template);
                Picasso.get().load(picture.getPreview()).resize(size, size).centerCrop().into(image);
                text.setVisibility(View.GONE);
            }
            // A new listener is set on each bind so the click carries the position and picture of
            // the current binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, picture);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, BackgroundPicture backgroundPicture);
    }

    @Override
    public BckPictureAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recycler_item_picture, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BckPictureAdapter.ViewHolder viewHolder, final int position) {
        // The holder is given the adapter's listener and the position being bound.
        viewHolder.bind(items.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
