package com.quavorio.tf2;

/**
 * DATA_URL ends in "=", so the tradesman id is appended; each KEY_ string must match the server's
 * JSON field names.
 */
public class Connect {
    //URL to get JSON Array
    public static final String DATA_URL = "http://www.sample-host.example/android_app/get_data.php?trademenID=";

    //Tags used in the JSON String
    public static final String KEY_ID = "profileID";
    /**
     * Stored under "reviewer", not "name".
     */
    public static final String KEY_NAME = "reviewer";
    public static final String KEY_INFO = "info";
    public static final String KEY_DATE = "date";
    public static final String KEY_RATE = "rating";

    //JSON array name
    public static final String JSON_ARRAY = "result";
}
