/*
 * Stores favorite contacts in one SQLite table and offers insert, query and delete helpers over
 * it. The framework calls onCreate when the database file is first opened, and that call creates
 * TBL_FAVORITES. addFavorites and delFavorite open their own writable handle. getFavorites reads
 * through the handle the caller passes in.
 */
package com.quavorio.tf2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class fav_db_helper extends SQLiteOpenHelper{

    public static final String DB_NAME = "FAVORITES_LIVE.DB";
    public static final int DB_VERSION = 1;
    /**
     * user_name is UNIQUE, so it acts as the key that delFavorite matches on, and a second insert
     * with the same name fails.
     */
    public static final String CREATE_QUERY = "CREATE TABLE TBL_FAVORITES(id INTEGER PRIMARY KEY AUTOINCREMENT, user_name TEXT UNIQUE,user_mob TEXT,user_skill TEXT,fav_add TEXT);" ;

    public fav_db_helper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        Log.e("DATABASE","DB CREATED");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_QUERY);
        Log.e("DATABASE", "TABLE CREATED");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    
   public void addFavorites(String user_name, String user_mob, String user_skill, String fav_add, SQLiteDatabase fdb)
    {
        ContentValues  cv= new ContentValues();
        cv.put("user_name", user_name);
        cv.put("user_mob", user_mob);
        cv.put("user_skill", user_skill);
        cv.put("fav_add", fav_add);
        // insertOrThrow throws an SQLException instead of returning -1, so adding a user_name that
        // already exists fails in the caller.
        getWritableDatabase().insertOrThrow("TBL_FAVORITES", "", cv);
        Log.d("S","S");
    }
   public Cursor getFavorites(SQLiteDatabase fdb)
    {
        String[] projections = {"user_name","user_mob","user_skill","fav_add"};
        // With no selection or ordering, every row comes back in no guaranteed order, and the
        // caller must close the returned Cursor.
        return fdb.query("TBL_FAVORITES", projections, null, null, null, null, null);
    }
    public void  delFavorite(String user_name)
    {
      getWritableDatabase().delete("TBL_FAVORITES", "user_name=?", new String[]{user_name});
    }
}
