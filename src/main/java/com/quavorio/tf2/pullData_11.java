/*
 * Gathers one server address and the JSON field names its records use, all as static final Strings
 * with no methods or state. Because they are compile-time constants, code that reads them keeps
 * the old values until rebuilt.
 */
package com.quavorio.tf2;

public class pullData_11 {

    public static final String DATA_URL = "http://www.app-backend.example/android_app/temp/pull_tradesmen_11.php";


    public static final String JSON_ARRAY = "result";

    public static final String KEY_count = "amount";
    public static final String KEY_TrID = "trademenID";

    public static final String KEY_FNAME = "FName";
    public static final String KEY_LNAME = "LName";
    public static final String KEY_SKILL = "skill";

    public static final String KEY_ADD1 = "Add1";

    public static final String KEY_JOB1 = "Job_1";
    public static final String KEY_JOB2 = "Job_2";
    public static final String KEY_JOB3 = "Job_3";
    public static final String KEY_JOB4 = "Job_4";
    public static final String KEY_JOB5 = "Job_5";
    public static final String KEY_JOB6 = "Job_6";
    public static final String KEY_JOB7 = "Job_7";
    public static final String KEY_JOB8 = "Job_8";

    public static final String KEY_ADDRESS = "Parish";

    /**
     * Unlike the other keys, each of these three strings repeats its constant's name, so the
     * response fields must carry those exact names.
     */
    public static final String KEY_Cert = "KEY_Cert";

    public static final String KEY_Lic = "KEY_Lic";

    public static final String KEY_Yrs = "KEY_Yrs";

    public static final String KEY_PIC = "Tradesman_pic";

    public static final String KEY_PHONE = "phone";
}
