/*
 * Shared names and numbers for the app: database table names, intent extra keys, an audio file
 * name, a string key, a few integer settings, and the asset folder names whose listings the detail
 * screens index by position.
 */
package com.norvirel.diwali_vishesh;

public class Constants {
    public static final String DAY_TABLE_NAME = "FiveDays";
    public static final String CRAFT_TABLE_NAME = "Craft";
    public static final String TABLE_NAME = "Recipies";
    /**
     * The value carried under this key is a 1-based row number, and Faral_Text_Activity subtracts
     * one from it to index an asset listing.
     */
    public static final String INTENT_RECIPE = "RecipeNumber";
    /**
     * The value under this key selects the table: 0 reads the recipe table and 1 reads the craft
     * table.
     */
    public static final String INTENT_TEXT = "textValue";
    public static final String INTENT_DAY = "day_number";
    public static final String LAXMI_AUDIO = "mantra.mp3";
    public static final String ECOFRIENDLY_TABLE_NAME = "Ecofriendly";

    public static final String SHARED_VERSION = "db_diwali_vishesh";

    public static final int SPRITESHEET_COLUMNS = 2;
    public static final int SPRITESHEET_ROWS = 1;
    public static final int X_VALUE = 25;
    public static final int Y_VALUE = -20;

    public static final int GOD_VALUE = 1;

    public static final String ASSETS_FOLDER_NAME = "RecipeImages";
    public static final String ASSETS_CRAFT_FOLDER_NAME = "craft";
    public static final String ASSETS_DAYS_FOLDER_NAME = "days";
}
