/*
 * Keeps one app-wide Room database stored in the file newpipe.db.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.alrovo.freemusicmtv.tubemusicplayer.database.AppDatabase;

/*
 * Holds the single Room database instance; init() must be called before getInstance().
 */

public final class NewPipeDatabase {
    private static AppDatabase databaseInstance;

    public static void init(Context context){
        // The application context keeps the database from holding a passed-in activity alive, and
        // calling init again replaces the instance.
        databaseInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "newpipe.db").build();
    }

    public static AppDatabase getInstance() {
        if (databaseInstance == null) {
            throw new RuntimeException("Database not initialized");
        }
        return databaseInstance;
    }

}
