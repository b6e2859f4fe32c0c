package com.norvirel.diwali_vishesh.diwaliGreetings;

/**
 * One greeting message read from the database.
 */
public class DataHelper {
    /**
     * Filled by DatabaseAccess.getdatabyheader; null until set.
     */
    public String header;
}
