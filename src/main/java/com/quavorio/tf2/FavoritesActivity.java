/*
 * Lists the saved favorite tradesmen. It reads every row that fav_db_helper.getFavorites returns
 * and adds each one as a favorites_provider to a favorites_custom_view adapter shown in a
 * ListView.
 */
package com.quavorio.tf2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

public class FavoritesActivity extends AppCompatActivity {

    ListView listView;
    SQLiteDatabase sqLiteDatabase;
    fav_db_helper fav_helper;
    Cursor cursor;
    favorites_custom_view favoritesCustomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);

        listView = (ListView) findViewById(R.id.fav_list);
        favoritesCustomView = new favorites_custom_view(this, R.layout.custom_fav_layout);
        listView.setAdapter(favoritesCustomView);

        fav_helper = new fav_db_helper(this);
        sqLiteDatabase = fav_helper.getReadableDatabase();
        // Columns come back as name, mobile, skill, address.
        cursor = fav_helper.getFavorites(sqLiteDatabase);
        // moveToFirst is false for an empty table, so the loop is skipped and the list stays
        // empty. Otherwise each row, with its four columns read by index, becomes one list item,
        // in cursor order.
        if (cursor.moveToFirst()) {
            do {
                favorites_provider fp = new favorites_provider(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
                favoritesCustomView.add(fp);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
}
