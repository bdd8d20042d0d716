/*
 * Constants shared across the app: server endpoints built from one host prefix, the shop id, the
 * Firebase topic, broadcast action names, notification ids and the shared preferences name.
 */
package com.ixrinor.webservice;

public class Config
{
    public static final String URL_HOST                 = "https://cornerkitchen.example/";
    /**
     * Every endpoint is built on URL_HOST, so changing the host moves all of them; TechWebService
     * posts its SOAP calls to this address.
     */
    public static final String URL_WEBSERVICES          = URL_HOST + "CornerKitchen_app/webservice.asmx";
    public static final String URL_PRODUCTS_IMAGES      = URL_HOST + "RestoFolders/CORNERKITCHEN_Branch/SubMenu/";
    public static final String URL_CATEGORY_IMAGES      = URL_HOST + "RestoFolders/CORNERKITCHEN_Branch/Category/";
    public static final String URL_BANNER_IMAGES        = URL_HOST + "RestoFolders/CORNERKITCHEN_Branch/";
    public static final String URL_PAYMENT_PAGE = URL_HOST + "CornerKitchen_app/Payment_Gateway_Atom/atomRequestHandler.aspx";

    /**
     * Generic message meant to be shown to users when a network request fails.
     */
    public static final String ERROR_MSG = "An error occered cause of network, please check and retry. ";
    public static final String SHOP_ID = "2";

    public static final String TOPIC_GLOBAL = "global";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String SHARED_PREF = "ah_firebase";
    public static final String GCM_PROJECTNO= "YOUR_GCM_PROJECT_NUMBER";
}
