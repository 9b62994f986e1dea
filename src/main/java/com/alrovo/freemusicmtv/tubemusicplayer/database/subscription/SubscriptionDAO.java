/*
 * Room DAO for subscription rows; both queries return a Flowable list that emits again when the
 * table changes.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.database.subscription;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.alrovo.freemusicmtv.tubemusicplayer.database.BasicDAO;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface SubscriptionDAO extends BasicDAO<SubscriptionEntity> {
    @Override
    @Query("SELECT * FROM subscriptions")
    Flowable<List<SubscriptionEntity>> getAll();

    /**
     * Filters on both columns, so the list is empty when nothing matches.
     */
    @Query("SELECT * FROM subscriptions WHERE service_id = :serviceId AND url = :url")
    Flowable<List<SubscriptionEntity>> getSubscription(int serviceId, String url);
}
