/*
 * Binds one row per tradesman from parallel lists, adding a last name and showing the license and
 * certificate flags as plain text. The row count comes from the first-name list given to
 * ArrayAdapter, so every other list, including the last-name list, must hold at least that many
 * entries. getView reuses or inflates a rowdata3 row, tints it by parity and looks up its text
 * views and Fresco drawee views. It then fills in the text and passes nine URIs to Fresco for
 * loading.
 */
package com.quavorio.tf2;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class tradesmen_list_new extends ArrayAdapter<String> {

    Context c;
    LayoutInflater inflater;


    ArrayList<Uri> job_1, job_2, job_3, job_4, job_5, job_6, job_7, job_8, tradesman_pic;
    /**
     * Text lists are read by row index; the constructor keeps the caller's references rather than
     * copies.
     */
    ArrayList<String> counter, tradesman_id, tradesman_fname, tradesman_address, tradesman_phone, tradesman_lic, tradesman_cert, tradesman_yrs, tradesman_lname;

    /**
     * lname comes directly after fname, and every list is positional, so swapping two lists of the
     * same type compiles but shows the wrong data.
     */
    public tradesmen_list_new(
            Context c,
            ArrayList<String> count,
            ArrayList<String> id,
            ArrayList<String> fname,
            ArrayList<String> lname,
            ArrayList<String> address,
            ArrayList<String> num,

            ArrayList<Uri> pic,
            ArrayList<Uri> pixs_1,
            ArrayList<Uri> pixs_2,
            ArrayList<Uri> pixs_3,
            ArrayList<Uri> pixs_4,
            ArrayList<Uri> pixs_5,
            ArrayList<Uri> pixs_6,
            ArrayList<Uri> pixs_7,
            ArrayList<Uri> pixs_8,
            ArrayList<String> lic,
            ArrayList<String> cert,
            ArrayList<String> yrs

    ) {
        // fname backs ArrayAdapter, so its size is the row count; for example, three last names
        // for four first names throws IndexOutOfBoundsException when position 3 is bound.
        super(c, R.layout.rowdata3, fname);
        this.c = c;
        this.counter = count;
        this.tradesman_id = id;
        this.tradesman_fname = fname;
        this.tradesman_lname = lname;
        this.tradesman_address = address;
        this.tradesman_phone = num;
        this.tradesman_lic = lic;
        this.tradesman_cert = cert;
        this.tradesman_yrs = yrs;

        this.tradesman_pic = pic;
        this.job_1 = pixs_1;
        this.job_2 = pixs_2;
        this.job_3 = pixs_3;
        this.job_4 = pixs_4;
        this.job_5 = pixs_5;
        this.job_6 = pixs_6;
        this.job_7 = pixs_7;
        this.job_8 = pixs_8;

    }

    /**
     * A holder is made for each row bound. The image slots are
     * SimpleDraweeView, so that layout's ids must name Fresco views for the casts below to
     * succeed.
     */
    public static  class ViewHolder {
        public TextView counter, trade_id, trade_fname, trade_lname, trade_address, trade_phone,  trade_yrs, trade_lic, trade_cert;
        public SimpleDraweeView tradesman_pic, job_1_pic, job_2_pic, job_3_pic, job_4_pic, job_5_pic, job_6_pic, job_7_pic, job_8_pic;

    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates rowdata3 only when no recycled row is passed in; a recycled row has every field
        // rewritten below.
        if (convertView == null) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.rowdata3, null);

        }

        // Both colors are set because a recycled row keeps its old background; odd positions such
        // as 1 or 3 get the tint and even positions get white.
        if (position % 2 == 1) {
            convertView.setBackgroundColor(Color.parseColor("#F6F8FD"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Views are looked up on each call; a missing id gives null and fails at its setText or
        // setImageURI call, and a view of another class fails the cast.
        ViewHolder views = new ViewHolder();
        views.counter = (TextView) convertView.findViewById(R.id.trade_count);
        views.trade_id = (TextView) convertView.findViewById(R.id.trade_id);
        views.trade_fname = (TextView) convertView.findViewById(R.id.trade_fname);
        views.trade_lname = (TextView) convertView.findViewById(R.id.trade_lname);
        views.trade_address = (TextView) convertView.findViewById(R.id.trade_address);
        views.trade_phone = (TextView) convertView.findViewById(R.id.trade_num);
        views.trade_lic = (TextView) convertView.findViewById(R.id.trade_lic);
        views.trade_cert = (TextView) convertView.findViewById(R.id.trade_cert);
        views.trade_yrs = (TextView) convertView.findViewById(R.id.trade_yrs);

        views.tradesman_pic = (SimpleDraweeView) convertView.findViewById(R.id.profile_pic);
        views.job_1_pic = (SimpleDraweeView) convertView.findViewById(R.id.job_1_pic);
        views.job_2_pic = (SimpleDraweeView) convertView.findViewById(R.id.job_2_pic);
        views.job_3_pic = (SimpleDraweeView) convertView.findViewById(R.id.job_3_pic);
        views.job_4_pic = (SimpleDraweeView) convertView.findViewById(R.id.job_4_pic);
        views.job_5_pic = (SimpleDraweeView) convertView.findViewById(R.id.job_5_pic);
        views.job_6_pic = (SimpleDraweeView) convertView.findViewById(R.id.job_6_pic);
        views.job_7_pic = (SimpleDraweeView) convertView.findViewById(R.id.job_7_pic);
        views.job_8_pic = (SimpleDraweeView) convertView.findViewById(R.id.job_8_pic);


        views.counter.setText(counter.get(position));
        views.trade_id.setText(tradesman_id.get(position));
        views.trade_fname.setText(tradesman_fname.get(position));
        views.trade_lname.setText(tradesman_lname.get(position));
        views.trade_address.setText(tradesman_address.get(position));
        views.trade_phone.setText(tradesman_phone.get(position));
        // License and certificate strings are shown exactly as given, with no Y/N mapping, so
        // whatever the list holds appears in the row.
        views.trade_lic.setText(tradesman_lic.get(position));
        views.trade_cert.setText(tradesman_cert.get(position));
        views.trade_yrs.setText(tradesman_yrs.get(position));


        // SimpleDraweeView.setImageURI hands each URI to Fresco, which fetches and decodes it off
        // the main thread and shows the image when it is ready. Fresco must be initialized before
        // this layout is inflated.
        views.tradesman_pic.setImageURI(tradesman_pic.get(position));
        views.job_1_pic.setImageURI(job_1.get(position));
        views.job_2_pic.setImageURI(job_2.get(position));
        views.job_3_pic.setImageURI(job_3.get(position));
        views.job_4_pic.setImageURI(job_4.get(position));
        views.job_5_pic.setImageURI(job_5.get(position));
        views.job_6_pic.setImageURI(job_6.get(position));
        views.job_7_pic.setImageURI(job_7.get(position));
        views.job_8_pic.setImageURI(job_8.get(position));


        return convertView;
    }
}
