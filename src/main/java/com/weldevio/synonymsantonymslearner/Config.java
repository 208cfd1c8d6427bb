package com.weldevio.synonymsantonymslearner;

/**
 * App-wide settings: the unlock product, the billing keys and the daily-words server.
 */
public class Config {

    public static final String product_id = "com.weldevio.synonymsantonymslearner.unlock";
    /** The Play licence key; none is made here, so it stays empty. */
    public static final String xyz_keyo = "";
    public static final String merchanto_id = "";
    /** The daily-words server: the one in stubs/server, on this machine. */
    public static final String synonym_URL = "http://localhost:8089/dailywords";
}
