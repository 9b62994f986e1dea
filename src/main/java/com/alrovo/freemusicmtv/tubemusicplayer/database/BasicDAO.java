/*
 * DAO contract whose getAll returns the entities as an RxJava Flowable of lists.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.database;

import java.util.List;

import io.reactivex.Flowable;

public interface BasicDAO<E> {
    Flowable<List<E>> getAll();
}
