/*
 * Binds one row per tradesman from parallel lists, including a skill field, into the rowdata3b
 * layout. Index i of every list describes the same person, and the row count comes from the
 * first-name list passed to ArrayAdapter, so each other list must be at least that long. getView
 * reuses or inflates a row and tints it by parity. It then looks up the row's views, fills the
 * text, sets the yes and no badge opacity from the license and certificate flags, and loads nine
 * images from URIs.
 */
package com.quavorio.tf2;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class tradesmen_list_other extends ArrayAdapter<String> {

    Context c;
    LayoutInflater inflater;


    /**
     * One URI per row for the profile picture and each of eight job pictures, read at the same
     * index as the text lists.
     */
    ArrayList<Uri> job_1, job_2, job_3, job_4, job_5, job_6, job_7, job_8, tradesman_pic;
    /**
     * Text lists are indexed by row position; the constructor stores the caller's references, so
     * changes the caller makes are seen on later binds.
     */
    ArrayList<String> counter, tradesman_id, tradesman_fname, tradesman_address, tradesman_phone, tradesman_lic, tradesman_cert, tradesman_yrs, tradesman_skill, tradesman_lname;

    /**
     * Parameters are positional and share types; skill comes right after num, and swapping any two
     * String or Uri lists compiles but binds the wrong field.
     */
    public tradesmen_list_other(
            Context c,
            ArrayList<String> count,
            ArrayList<String> id,
            ArrayList<String> fname,
            ArrayList<String> address,
            ArrayList<String> num,
            ArrayList<String> skill,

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
        // fname backs the adapter and sets the row count; for example, six first names with a
        // five-entry skill list makes the bind of position 5 throw IndexOutOfBoundsException.
        super(c, R.layout.rowdata3b, fname);
        this.c = c;
        this.counter = count;
        this.tradesman_id = id;
        this.tradesman_fname = fname;
        this.tradesman_address = address;
        this.tradesman_phone = num;
        this.tradesman_skill = skill;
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
     * A holder is made for each getView call and holds the views of the row being bound.
     */
    public static  class ViewHolder {
        public TextView counter, trade_id, trade_fname, trade_address, trade_phone,  trade_skill, trade_yrs;
        public CheckBox trade_lic, trade_cert;
        public ImageView tradesman_pic, job_1_pic, job_2_pic, job_3_pic, job_4_pic, job_5_pic, job_6_pic, job_7_pic, job_8_pic, cert_no_img, cert_yes_img, lic_no_img, lic_yes_img;

    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means nothing can be recycled, so a rowdata3b row is inflated; a
        // recycled row is fully rebound below.
        if (convertView == null) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.rowdata3b, null);

        }

        // Both colors are assigned because a recycled row keeps its prior background; position 5
        // gives 5 % 2 == 1 and the tint, while position 0 is white.
        if (position % 2 == 1) {
            convertView.setBackgroundColor(Color.parseColor("#F6F8FD"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Lookups repeat on every call because the holder is not stored on the row; rowdata3b must
        // contain every id with the cast type, or a cast fails or a null view breaks at first use.
        ViewHolder views = new ViewHolder();
        views.counter = (TextView) convertView.findViewById(R.id.trade_count);
        views.trade_id = (TextView) convertView.findViewById(R.id.trade_id);
        views.trade_fname = (TextView) convertView.findViewById(R.id.trade_fname);
        views.trade_address = (TextView) convertView.findViewById(R.id.trade_address);
        views.trade_phone = (TextView) convertView.findViewById(R.id.trade_num);
        views.trade_skill = (TextView) convertView.findViewById(R.id.trade_skill);
        views.trade_lic = (CheckBox) convertView.findViewById(R.id.lic_box);
        views.trade_cert = (CheckBox) convertView.findViewById(R.id.cert_box);
        views.trade_yrs = (TextView) convertView.findViewById(R.id.trade_yrs);


        views.cert_no_img = (ImageView) convertView.findViewById(R.id.cert_no_img);
        views.cert_yes_img = (ImageView) convertView.findViewById(R.id.cert_yes_img);
        views.lic_no_img = (ImageView) convertView.findViewById(R.id.lic_no_img);
        views.lic_yes_img = (ImageView) convertView.findViewById(R.id.lic_yes_img);

        views.tradesman_pic = (ImageView) convertView.findViewById(R.id.profile_pic);
        views.job_1_pic = (ImageView) convertView.findViewById(R.id.job_1_pic);
        views.job_2_pic = (ImageView) convertView.findViewById(R.id.job_2_pic);
        views.job_3_pic = (ImageView) convertView.findViewById(R.id.job_3_pic);
        views.job_4_pic = (ImageView) convertView.findViewById(R.id.job_4_pic);
        views.job_5_pic = (ImageView) convertView.findViewById(R.id.job_5_pic);
        views.job_6_pic = (ImageView) convertView.findViewById(R.id.job_6_pic);
        views.job_7_pic = (ImageView) convertView.findViewById(R.id.job_7_pic);
        views.job_8_pic = (ImageView) convertView.findViewById(R.id.job_8_pic);


        views.counter.setText(counter.get(position));
        views.trade_id.setText(tradesman_id.get(position));
        views.trade_fname.setText(tradesman_fname.get(position));

        views.trade_address.setText(tradesman_address.get(position));
        views.trade_phone.setText(tradesman_phone.get(position));
        views.trade_skill.setText(tradesman_skill.get(position));
        views.trade_yrs.setText(tradesman_yrs.get(position));

        // Writes each bound row's first name and certificate flag to the debug log under the
        // CHECK-BOX tag.
        Log.d("CHECK-BOX", "" + tradesman_fname.get(position) + "");
        Log.d("CHECK-BOX", "" + tradesman_cert.get(position) + "");

        // Only exact "Y" or "N" changes the badges: the matching badge becomes fully opaque and
        // the other 0.3. Any other value leaves both alphas unchanged, so a recycled row keeps its
        // previous row's state, and a null entry throws NullPointerException.
        if (tradesman_lic.get(position).equals("Y")) {
            views.lic_yes_img.setAlpha(1.0F);
            views.lic_no_img.setAlpha(0.3F);
        } else if (tradesman_lic.get(position).equals("N")) {
            views.lic_no_img.setAlpha(1.0F);
            views.lic_yes_img.setAlpha(0.3F);
        }

        // Certificate badges use the same Y/N rule and alphas as the license badges.
        if (tradesman_cert.get(position).equals("Y")) {
            views.cert_yes_img.setAlpha(1.0F);
            views.cert_no_img.setAlpha(0.3F);
        } else if (tradesman_cert.get(position).equals("N")) {
            views.cert_no_img.setAlpha(1.0F);
            views.cert_yes_img.setAlpha(0.3F);
        }

        // ImageView.setImageURI decodes each image on the calling thread during the bind; a null
        // URI clears the slot.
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
