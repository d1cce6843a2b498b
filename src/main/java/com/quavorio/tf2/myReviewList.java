/*
 * Turns five parallel lists of review data into list rows built from rowdata2, showing each
 * position's profile picture from a Uri, star rating, reviewer name, review text and date. Only
 * the review list is handed to the superclass, so its size sets how many rows appear, and getView
 * reads the same index from every other list.
 */
package com.quavorio.tf2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class myReviewList extends ArrayAdapter<String>

{

        Context context;
        ArrayList<String> review_info;
        ArrayList<Uri> profile_pics;
        ArrayList<String> reviewer_name;
        ArrayList<Float> rate;
        ArrayList<String> theDate;

        LayoutInflater inflater;



    public myReviewList(Context context, ArrayList<Uri> pics,ArrayList<Float> rating ,ArrayList<String> pulledNames, ArrayList<String> pulledReviews, ArrayList<String> pulledDates) {

        // For example, with three reviews the row count is three and positions 0 to 2 are read
        // from each list, so any shorter list throws IndexOutOfBoundsException.
        super(context, R.layout.rowdata2, pulledReviews);
        this.context = context;
        review_info = pulledReviews;
        profile_pics = pics;
        reviewer_name = pulledNames;
        theDate = pulledDates;
        rate = rating;


    }


    public static class ViewHolder {

        public TextView namePulled;
        public TextView txtReviewPulled;
        public SimpleDraweeView pic;
        public RatingBar rate;
        public TextView datePulled;
    }







    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A recycled row is reused as it is, and only a null convertView causes a new inflation.
        if(convertView == null) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);



            convertView = inflater.inflate(R.layout.rowdata2, null);


        }

            // The holder is filled by fresh lookups on every call, for new and recycled rows
            // alike.
            ViewHolder views = new ViewHolder();

        views.pic = (SimpleDraweeView) convertView.findViewById(R.id.fb_pic);
        views.rate = (RatingBar) convertView.findViewById(R.id.rate_review_pulled);
        views.namePulled = (TextView) convertView.findViewById(R.id.reviewer_pulled);
        views.txtReviewPulled = (TextView) convertView.findViewById(R.id.review_pulled);
        views.datePulled = (TextView) convertView.findViewById(R.id.review_date);

            views.pic.setImageURI(profile_pics.get(position));


            // This call unboxes the Float, so a null entry in the rating list throws
            // NullPointerException.
            views.rate.setRating(rate.get(position));

            views.namePulled.setText(reviewer_name.get(position));
            views.txtReviewPulled.setText(review_info.get(position));
            views.datePulled.setText(theDate.get(position));


        return convertView;
    }




}
