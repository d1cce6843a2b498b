package com.quavorio.tf2;

//Class to store all the URLs where data is located
public class pull_advert {

    //URL to our JSON data
    public static final String ADVERT_URL = "http://www.hiring-portal.example/android_app/temp/get_adverts.php";

    //Keys for the JSON object tags
    public static final String KEY_CALL = "phone";
    /**
     * Adverts use their own field names, "address" here rather than the tradesmen feeds' "Add1" or
     * "Parish".
     */
    public static final String KEY_ADDR = "address";
    public static final String KEY_WEB = "web";
    public static final String KEY_COMP = "company";
    public static final String KEY_LOGO= "company_logo";
    public static final String KEY_OFFER= "offer_details";
    public static final String KEY_ADVERT= "advert_pic";
    /**
     * The server's field must be spelled "adv_id", with this exact case.
     */
    public static final String KEY_ADID = "adv_id";

    //JSON array name
    public static final String ADVERT_ARRAY = "advertisements";
}
