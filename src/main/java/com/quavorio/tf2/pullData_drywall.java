/*
 * Has the same layout as pullData_9, with every tag and the array name identical; only DATA_URL
 * differs, pointing at the drywall script. Replies from both endpoints are therefore read with the
 * same keys.
 */
package com.quavorio.tf2;

//Class to store all the URLs where data is located
public class pullData_drywall {

    //URL to our JSON data
    public static final String DATA_URL = "http://www.hiring-portal.example/android_app/temp/pull_tradesmen_drywall.php";

    //Keys for the JSON object tags
    public static final String KEY_count = "amount";
    public static final String KEY_TrID = "trademenID";
    public static final String KEY_FNAME = "FName";
    public static final String KEY_LNAME = "LName";
    public static final String KEY_PHONE= "phone";
    public static final String KEY_PIC= "Tradesman_pic";
    public static final String KEY_SKILL= "skill";
    public static final String KEY_ADD1 = "Add1";
    public static final String KEY_ADDRESS = "Parish";

    /**
     * Job_1 to Job_8 are eight separate tags, each read on its own rather than as one array.
     */
    public static final String KEY_JOB1 = "Job_1";
    public static final String KEY_JOB2 = "Job_2";
    public static final String KEY_JOB3 = "Job_3";
    public static final String KEY_JOB4 = "Job_4";
    public static final String KEY_JOB5 = "Job_5";
    public static final String KEY_JOB6 = "Job_6";
    public static final String KEY_JOB7 = "Job_7";
    public static final String KEY_JOB8 = "Job_8";
    /**
     * These three tag values are the constant names themselves, so the server must send keys
     * spelled exactly KEY_Cert, KEY_Lic and KEY_Yrs.
     */
    public static final String KEY_Cert = "KEY_Cert";
    public static final String KEY_Lic = "KEY_Lic";
    public static final String KEY_Yrs = "KEY_Yrs";

    //JSON array name
    public static final String JSON_ARRAY = "result";
}
