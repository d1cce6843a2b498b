/*
 * Has the same tag and array constants as the other pullData classes; DATA_URL here points at the
 * script for other tradesmen. A reply from this endpoint is read with the same field names as the
 * rest.
 */
package com.quavorio.tf2;

//Class to store all the URLs where data is located
public class pullData_other {

    //URL to other JSON data
    public static final String DATA_URL = "http://www.hiring-portal.example/android_app/temp/pull_tradesmen_other.php";

    //Keys for the JSON object tags
    public static final String KEY_count = "amount";
    public static final String KEY_TrID = "trademenID";
    /**
     * JSON key lookups are case-sensitive, so FName and LName must keep their capital letters to
     * match the server.
     */
    public static final String KEY_FNAME = "FName";
    public static final String KEY_LNAME = "LName";
    public static final String KEY_PHONE= "phone";
    public static final String KEY_PIC= "Tradesman_pic";
    public static final String KEY_SKILL= "skill";
    public static final String KEY_ADD1 = "Add1";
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
    /**
     * Like the certificate and licence tags above, this value repeats the constant's own name, and
     * the server's key must match it exactly.
     */
    public static final String KEY_Yrs = "KEY_Yrs";

    //JSON array name
    public static final String JSON_ARRAY = "result";
}
