package com.alrovo.freemusicmtv.tubemusicplayer.database.subscription;

import com.alrovo.freemusicmtv.tubemusicplayer.database.BasicDAO;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Subscription queries return a Flowable of lists rather than a single result.
 */
public interface SubscriptionDAO extends BasicDAO<SubscriptionEntity> {
    @Override
    Flowable<List<SubscriptionEntity>> getAll();

    Flowable<List<SubscriptionEntity>> getSubscription(int serviceId, String url);
}
