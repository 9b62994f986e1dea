/*
 * Room database with one entity, SubscriptionEntity, at schema version 1 and no exported schema;
 * Room generates the concrete class and the SubscriptionDAO that subscriptionDAO() returns.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.alrovo.freemusicmtv.tubemusicplayer.database.subscription.SubscriptionDAO;
import com.alrovo.freemusicmtv.tubemusicplayer.database.subscription.SubscriptionEntity;

@Database(entities = {SubscriptionEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract SubscriptionDAO subscriptionDAO();
}
