/*
 * Feeds a list or grid view with one picture per template from the given list. getView reuses
 * convertView and inflates item_adapter only when there is none to reuse. It then sets the ivImage
 * view to the template's picture resource. Item ids are just positions, so they change when the
 * list changes.
 */
package com.branelor.photocollage.photocollage.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.branelor.photocollage.photocollage.R;
import com.branelor.photocollage.photocollage.templates.collageTemplate;

import java.util.ArrayList;

public class adapterForTemplates extends BaseAdapter {
    Context mContext;
    LayoutInflater lInflater;
    ArrayList<collageTemplate> objects;

    adapterForTemplates(Context mContext, ArrayList<collageTemplate> objects){
        this.mContext = mContext;
        this.objects = objects;
        lInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
            if(view == null)
            {
                view = lInflater.inflate(R.layout.item_adapter, parent, false);
            }

        // The cast in getTempale expects every entry in objects to be a collageTemplate, which the
        // field's type ensures.
        collageTemplate tempale = getTempale(position);
        ((ImageView) view.findViewById(R.id.ivImage)).
                setImageResource(tempale.getResPictureId());

        return view;
    }


    collageTemplate getTempale(int position){
        return ((collageTemplate) getItem(position));
    }

}
