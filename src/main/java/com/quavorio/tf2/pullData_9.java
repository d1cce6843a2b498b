/*
 * Holds only constants for one server reply: the address of the script that returns JSON, the
 * array name that wraps the records, and the tag names used to read fields from each record.
 * Parsing code can refer to these fields instead of repeating literal strings.
 */
package com.quavorio.tf2;

//Class to store all the URLs where data is located
public class pullData_9 {

    //URL to our JSON data
    public static final String DATA_URL = "http://www.hiring-portal.example/android_app/temp/pull_tradesmen_9.php";

    //Keys for the JSON object tags
    public static final String KEY_count = "amount";
    /**
     * The tag text must match the server's JSON keys character for character, including the
     * spelling trademenID.
     */
    public static final String KEY_TrID = "trademenID";
    public static final String KEY_FNAME = "FName";
    public static final String KEY_LNAME = "LName";
    public static final String KEY_PHONE= "phone";
    public static final String KEY_PIC= "Tradesman_pic";
    public static final String KEY_SKILL= "skill";
    public static final String KEY_ADD1 = "Add1";
    /**
     * The tag read under this key is Parish, not a tag named address.
     */
    public static final String KEY_ADDRESS = "Parish";

    public static final String KEY_JOB1 = "Job_1";
    public static final String KEY_JOB2 = "Job_2";
    public static final String KEY_JOB3 = "Job_3";
    public static final String KEY_JOB4 = "Job_4";
    public static final String KEY_JOB5 = "Job_5";
    public static final String KEY_JOB6 = "Job_6";
    public static final String KEY_JOB7 = "Job_7";
    public static final String KEY_JOB8 = "Job_8";
    public static final String KEY_Cert = "KEY_Cert";
    public static final String KEY_Lic = "KEY_Lic";
    public static final String KEY_Yrs = "KEY_Yrs";

    //JSON array name
    public static final String JSON_ARRAY = "result";
}
