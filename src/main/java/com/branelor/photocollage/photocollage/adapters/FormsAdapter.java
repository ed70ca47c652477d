/*
 * Binds a list of collage forms to recycler items. Each holder's ShaderImageView gets the form's
 * shape, a white image and a one-dip black border, then update is called. A click passes the
 * position and the FormForCollage to the listener.
 */
package com.branelor.photocollage.photocollage.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.forms.FormForCollage;
import com.branelor.photocollage.photocollage.forms.ShaderImageView;
import com.branelor.photocollage.photocollage.utils;

import java.util.ArrayList;

// A list of forms, each drawn white with a black outline like a template preview's cell
public class FormsAdapter extends RecyclerView.Adapter<FormsAdapter.ViewHolder> {

    private final OnItemClickListener listener;

    /**
     * The caller's list is kept as is; changes appear after the adapter is notified.
     */
    private final ArrayList<FormForCollage> items;

    public FormsAdapter(ArrayList<FormForCollage> arrayCards, OnItemClickListener listener) {
        items = arrayCards;
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ShaderImageView formView;

        public ViewHolder(View itemView) {
            super(itemView);
            formView = itemView.findViewById(R.id.formView);
        }

        /**
         * All four properties are set again on each bind, because a reused holder still carries
         * the previous form's settings.
         */
        public void bind(final FormForCollage form, final OnItemClickListener listener, final int position) {
            formView.setForm(form.getForm());
            formView.setImageResource(R.drawable.white_bck);
            formView.setBorderColor(Color.BLACK);
            // One dip is converted to pixels for this device and truncated to an int; on a density
            // of 2.0 it gives 2 px.
            formView.setBorderWidth((int) utils.dipToPixels(itemView.getContext(), 1));
            // Called only after the form, image and border have all been set.
            formView.update();
            // The listener is replaced on each bind so a click reports the current position and
            // form.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, form);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, FormForCollage item);
    }

    @Override
    public FormsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recycler_item_form, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FormsAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.bind(items.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
