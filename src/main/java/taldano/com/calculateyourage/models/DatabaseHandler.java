/*
 * Opens a SQLite database named calculate_age at version 1 holding one event table with an
 * auto-incrementing id, a date and text content. When the version number rises, onUpgrade drops
 * and recreates the table, so every stored event is lost.
 */
package taldano.com.calculateyourage.models;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper {
   private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "calculate_age";
    private static final String TABLE_EVENT = "event";
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade call this again right after its drop without failing.
        String CREATE_EVENT_TABLE = "CREATE TABLE IF NOT EXISTS `event` (  `id` INTEGER PRIMARY KEY AUTOINCREMENT,  `date` date NOT NULL,  `content` text NOT NULL);";
        db.execSQL(CREATE_EVENT_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENT);
        onCreate(db);
    }
}
