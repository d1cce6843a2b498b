/*
 * Shows adverts as list rows by binding several parallel lists at the same position, one row per
 * entry in the company list. getView inflates or reuses an advert_row view, fills its images and
 * texts from each list's entry at that position, and makes the advert picture open a popup menu.
 * Choosing a menu item starts either a phone dialer or an email chooser, using that same
 * position's phone, web and company values. Every list must hold at least as many entries as
 * company, or binding a row throws.
 */
package com.quavorio.tf2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class adverts_list extends ArrayAdapter<String> {
    Context c;
    LayoutInflater inflater;
    /**
     * Image URIs for each row's logo and advert picture, indexed by the same position as company.
     */
    ArrayList<Uri> logo;
    ArrayList<Uri> advert;

    ArrayList<String>  company;
    ArrayList<String> offer_details;
    ArrayList<String>  comp_address;
    ArrayList<String> comp_phone;
    ArrayList<String> comp_web;
    public adverts_list(Context c, ArrayList<Uri> logo, ArrayList<Uri> advert, ArrayList<String> company, ArrayList<String> offer_details, ArrayList<String> comp_address, ArrayList<String> comp_phone, ArrayList<String> comp_web) {
        // Only company reaches ArrayAdapter, so its size alone sets how many rows getView is asked
        // for.
        super(c, R.layout.advert_row,company);

        this.c = c;
        this.logo = logo;
        this.advert = advert;
        this.company = company;
        this.offer_details = offer_details;
        this.comp_address = comp_address;
        this.comp_phone = comp_phone;
        this.comp_web = comp_web;


    }

    @Override
    public View getView(final int position, View row, ViewGroup parent){
        // Initiate the layout inflater
        if (row == null) {
             inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // get layout from advert_row.xml
            row = inflater.inflate(R.layout.advert_row, null);
        }
        // A new holder is built on every call and not attached to the row, so each findViewById
        // lookup runs again each time a row is bound.
        ViewHolder views = new ViewHolder();
        views.logo = (ImageView)row.findViewById(R.id.advert_logo);
        views.advert =(ImageView) row.findViewById(R.id.advert_pic);
        views.company =(TextView) row.findViewById(R.id.comp_name);
        views.offer_details =(TextView) row.findViewById(R.id.advert_offer);
        views.addr=(TextView) row.findViewById(R.id.advert_address);
        views.phn=(TextView) row.findViewById(R.id.advert_phone);
        views.web=(TextView) row.findViewById(R.id.advert_web);


        // A list shorter than company throws IndexOutOfBoundsException here or on the following
        // lines.
        views.logo.setImageURI(logo.get(position));
        views.advert.setImageURI(advert.get(position));
        views.company.setText(company.get(position));
        views.offer_details.setText(offer_details.get(position));
        views.addr.setText(comp_address.get(position));
        views.phn.setText(comp_phone.get(position));
        views.web.setText(comp_web.get(position));


        // The listener is replaced on every bind, so a recycled row's click always uses the
        // current position rather than the one it was first built for.
        views.advert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popup = new PopupMenu(c, v);
                //inflate the menu in the Popup
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                //onmenuitem listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {


                        Log.d("X","X");
                        // Item ids come from the popup_menu resource inflated above.
                        switch (item.getItemId()){
                            //dial advertiser
                            case R.id.call_ad: try {
                                //string to pass to dial function
                                String pass_phone = "1876-"+comp_phone.get(position);
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // the user still has to place the call.
                                Intent call_tradie = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pass_phone));
                                c.startActivity(call_tradie);
                            }catch (NullPointerException | ActivityNotFoundException exp){
                                // If no dialer activity exists, or a value was null, the failure
                                // is shown as a short toast instead of crashing.
                                Toast.makeText(c.getApplicationContext(), "Unable to call" + company.get(position), Toast.LENGTH_SHORT).show();
                            }
                                break;
                            //email advertiser
                            case R.id.web_ad:try {

                                Intent email = new Intent(Intent.ACTION_SEND);
                                email.setType("text/html");

                                //fill details in email
                                email.putExtra(Intent.EXTRA_EMAIL, new String[]{comp_web.get(position)});
                                //dummy message when email client opens
                                email.putExtra(Intent.EXTRA_SUBJECT, "Information needed");
                                email.putExtra(Intent.EXTRA_TEXT, "Good Day " + company.get(position));

                                //start activity for choosing email client
                                c.startActivity(Intent.createChooser(email, "Send Email to: " + company.get(position)));

                            }catch (NullPointerException exp){
                                // Only NullPointerException is caught in this branch.
                                Toast.makeText(c.getApplicationContext(), "There is no email client installed to send email to: " + company.get(position), Toast.LENGTH_SHORT).show();

                            }
                                break;
                            default:
                                // Returning false for unknown items reports the click as not
                                // handled.
                                return false;

                        }

                        // Returning true marks the dial or email item as consumed.
                        return true;
                    }
                });
                //show popup menu
                popup.show();

            }
        });




        return row;
    }

    /**
     * Holds references to one row's views; here it is only used as a local grouping inside
     * getView.
     */
    public static class ViewHolder{
        public TextView company;
        public TextView offer_details;
        public TextView addr;
        public TextView phn;
        public TextView web;
        public ImageView logo;
        public ImageView advert;

    }
}
