package taldano.com.calculateyourage.models;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 14: the event database. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    static String columns(SQLiteDatabase db) {
        // table_info gives one row per column in declared order, and the name field of each is
        // joined with spaces.
        Cursor cursor = db.rawQuery("PRAGMA table_info(event)", null);
        StringBuilder names = new StringBuilder();
        while (cursor.moveToNext()) {
            names.append(cursor.getString(cursor.getColumnIndex("name"))).append(' ');
        }
        cursor.close();
        return names.toString().trim();
    }

    @Test
    public void theEventTableExistsAndAnUpgradeRebuildsIt() {
        DatabaseHandler handler = new DatabaseHandler(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = handler.getWritableDatabase();
        assertEquals("id date content", columns(db));

        db.execSQL("INSERT INTO event (date, content) VALUES (?, ?)", new Object[]{"2024-03-20", "party"});
        handler.onUpgrade(db, 1, 2);
        assertEquals("id date content", columns(db));
        Cursor rows = db.rawQuery("SELECT * FROM event", null);
        assertEquals(0, rows.getCount());
        rows.close();
    }
}
