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

/**
 * Adapter over five parallel lists. The row count comes from pulledReviews, so the other lists
 * need at least that many entries, or get() throws IndexOutOfBoundsException.
 */
public class myReviewList extends ArrayAdapter<String>

{

        Context context;
        ArrayList<String> review_info;
        ArrayList<Uri> profile_pics;
        ArrayList<String> reviewer_name;
        ArrayList<Float> rate;
        ArrayList<String> theDate;

        LayoutInflater inflater;



    public myReviewList(Context mReviews, ArrayList<Uri> pics,ArrayList<Float> rating ,ArrayList<String> pulledNames, ArrayList<String> pulledReviews, ArrayList<String> pulledDates) {

        super(mReviews, R.layout.rowdata2, pulledReviews);
        context = mReviews;
        review_info = pulledReviews;
        profile_pics = pics;
        reviewer_name = pulledNames;
        theDate = pulledDates;
        rate = rating;


    }


    public static class ViewHolder {

        public static TextView namePulled;
        public static TextView txtReviewPulled;
        public static SimpleDraweeView pic;
        public static RatingBar rate;
        public static TextView datePulled;
    }







    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A new row is inflated only when there is no view to reuse. It is inflated with a null
        // parent.
        if(convertView == null) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);



            convertView = inflater.inflate(R.layout.rowdata2, null);


        }

            ViewHolder views = new ViewHolder();

        // Child views are looked up on every call, for both new and recycled rows.
        ViewHolder.pic = (SimpleDraweeView) convertView.findViewById(R.id.fb_pic);
        ViewHolder.rate = (RatingBar) convertView.findViewById(R.id.rate_review_pulled);
        ViewHolder.namePulled = (TextView) convertView.findViewById(R.id.reviewer_pulled);
        ViewHolder.txtReviewPulled = (TextView) convertView.findViewById(R.id.review_pulled);
        ViewHolder.datePulled = (TextView) convertView.findViewById(R.id.review_date);

            ViewHolder.pic.setImageURI(profile_pics.get(position));


            // The Float is unboxed for setRating, so a null entry throws NullPointerException.
            ViewHolder.rate.setRating(rate.get(position));

            ViewHolder.namePulled.setText(reviewer_name.get(position));
            ViewHolder.txtReviewPulled.setText(review_info.get(position));
            ViewHolder.datePulled.setText(theDate.get(position));


        return convertView;
    }




}
