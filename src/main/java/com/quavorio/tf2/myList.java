/*
 * Turns two parallel arrays, category labels and image resource ids, into list rows built from
 * rowdata, putting the label and image at the same index into each row. The constructor loads an
 * asset font that getView applies to each newly inflated row's label.
 */
package com.quavorio.tf2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class myList extends ArrayAdapter<String>
{
    Context context;
    String [] categories;
    int [] images;
    LayoutInflater inflater;

    /**
     * This field is static, so all instances share one font, and each constructor call replaces it
     * with a fresh load.
     */
    public static Typeface mTypeface;




    public myList(Context context, String [] updatedCategories, int [] updatedImages) {

        super(context, R.layout.rowdata,updatedCategories);

        this.context = context;
        // The row count comes from the array given to super, so images must be at least as long as
        // categories or getView throws for the extra positions.
        categories = updatedCategories;
        images = updatedImages;
        mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/list_font2.ttf");


    }


    public static class ViewHolder
    {


        TextView textView2;
        ImageView img;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if(convertView == null) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.rowdata, null);



            // The font is set only when a row is first inflated, because recycled rows already
            // carry it.
            TextView tv = (TextView)convertView.findViewById(R.id.textView2);
            tv.setTypeface(mTypeface);


        }
            ViewHolder views = new ViewHolder();

        views.textView2 = (TextView) convertView.findViewById(R.id.textView2);
        views.img = (ImageView) convertView.findViewById(R.id.imageView);




            views.textView2.setText(categories[position]);

            views.img.setImageResource(images[position]);


        return convertView;
    }
}
