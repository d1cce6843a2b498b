/*
 * Turns favorite records into list rows that show name, mobile, skill and address. add stores each
 * item both in the superclass and in a local list. getCount and getItem answer from that local
 * list, so only items added through this add method are shown. getView reuses row views and keeps
 * their TextViews in a LayoutHandler stored as the view tag.
 */
package com.quavorio.tf2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class favorites_custom_view extends ArrayAdapter{

    List<Object> list = new ArrayList<Object>();

    public void add(Object object) {
        // Null entries reach neither list, so getView never receives a null item.
        if(object!=null)
        {
            super.add(object);
            list.add(object);
        }
    }



    public favorites_custom_view(Context context, int resource) {
        super(context,resource);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Holds the four TextViews of one inflated row, so reused rows skip the findViewById lookups.
     */
    static class LayoutHandler
    {
        TextView name;
        TextView mobile;
        TextView skill;
        TextView address;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        LayoutHandler lh;
        if(row==null)
        {
            // here we are inflating the xml with our custom design
            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            row = layoutInflater.inflate(R.layout.custom_fav_layout,parent,false);
            lh= new LayoutHandler();
            lh.name = (TextView)row.findViewById(R.id.favorites_name);

            lh.mobile = (TextView) row.findViewById(R.id.favorites_mobile);
            lh.skill = (TextView) row.findViewById(R.id.favorites_skill);
            lh.address  = (TextView)row.findViewById(R.id.favorites_address);

            // The tag lets the else branch get the holder back when the framework passes this row
            // in again as convertView.
            row.setTag(lh);
        }
        else
        {
            lh= (LayoutHandler)row.getTag();
        }


        // Every item must be a favorites_provider, because any other object added to the adapter
        // makes this cast throw a ClassCastException.
        favorites_provider fp = (favorites_provider)this.getItem(position);

        lh.name.setText(fp.getName());
        lh.mobile.setText(fp.getMobile());
        lh.skill.setText(fp.getSkill());
        lh.address.setText(fp.getAddress());

        return  row;
    }
}
