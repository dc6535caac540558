/*
 * Gives static access to the app-wide AppDatabase, looked up from the application instance on
 * every call, and wraps each DAO operation in a cold RxJava 1 Observable. Nothing touches the
 * database until a subscriber arrives, and each subscription reruns the DAO call on the
 * subscribing thread, so the caller picks the scheduler. Single-row lookups emit nothing and just
 * complete when the DAO returns null, and deletes emit true once the DAO call returns. call never
 * sends onError itself; a DAO exception leaves call and is handled by whatever subscribe path the
 * caller used.
 */
package com.pellavia.www.company.mllx.db;

import com.cyrolor.retrofit2.GSubscribeManager;
import com.pellavia.www.company.mllx.MyApplication;
import com.pellavia.www.company.mllx.db.dao.Column2Dao;
import com.pellavia.www.company.mllx.db.dao.Robot2Dao;
import com.pellavia.www.company.mllx.db.dao.Subscribe2Dao;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.db.model.Robot2Entity;
import com.pellavia.www.company.mllx.db.model.Subscribe2Sub;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

public class DBHelper {
    /**
     * Not cached here: each call asks AppDatabase.getInstance with the application object, so all
     * access goes through whatever instance that method keeps.
     */
    private static AppDatabase getDatabase() {
        return AppDatabase.getInstance(MyApplication.getInstance());
    }

    /**
     * Synchronized on DBHelper.class, so the three DAO getters never run at once, on top of the
     * per-database lock inside each DAO getter.
     */
    public static synchronized Column2Dao getColumn2Dao() {
        return getDatabase().getColumn2Dao();
    }

    public static synchronized Subscribe2Dao getSubscribe2Dao() {
        return getDatabase().getSubscribe2Dao();
    }

    public static synchronized Robot2Dao getRobot2Dao() {
        return getDatabase().getRobot2Dao();
    }

    private static <T> Subscription getSubscription(Observable<T> observable, Observer<T> observer) {
        return GSubscribeManager.CustomSendSubScribe(observable, observer);
    }

    /**
     * channelGroup is captured in the anonymous class, so every subscription counts again with the
     * same group.
     */
    public static Observable<Integer> getCount(int channelGroup) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(getColumn2Dao().getCount(channelGroup));
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<Long> insert(Column2Entity column2Entity) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                // Emits the Long that the DAO insert returns, then completes.
                subscriber.onNext(getColumn2Dao().insert(column2Entity));
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<Integer> update(List<Column2Entity> column2Entity) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // The whole list goes to one DAO update call, and its Integer result is emitted as
                // the single item.
                subscriber.onNext(getColumn2Dao().update(column2Entity));
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<Integer> getCountNoCity(int channelGroup) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Passes the fixed values -1 and -2 ahead of channelGroup, the same pair that
                // getByIdNoCity uses below.
                subscriber.onNext(getColumn2Dao().getCountNoCity(-1, -2, channelGroup));
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<Integer> getNewCount(int catId, int channelGroup) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // The two getNewCount overloads go to different DAO methods: this one to
                // getNewCount2 with catId, the one-argument one to getNewCount1 with a fixed -1 in
                // place of catId.
                subscriber.onNext(getColumn2Dao().getNewCount2(catId, channelGroup));
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<Integer> getNewCount(int channelGroup) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(getColumn2Dao().getNewCount1(-1, channelGroup));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The whole table comes out as one List item, not one item per row.
     */
    public static Observable<List<Column2Entity>> getAll() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<List<Column2Entity>>() {
            @Override
            public void call(Subscriber<? super List<Column2Entity>> subscriber) {
                subscriber.onNext(getColumn2Dao().getAll());
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<List<Column2Entity>> getAll(int channelGroup) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<List<Column2Entity>>() {
            @Override
            public void call(Subscriber<? super List<Column2Entity>> subscriber) {
                subscriber.onNext(getColumn2Dao().getAll(channelGroup));
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<List<Column2Entity>> getAll(int channelGroup, int channelType) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<List<Column2Entity>>() {
            @Override
            public void call(Subscriber<? super List<Column2Entity>> subscriber) {
                subscriber.onNext(getColumn2Dao().getAll(channelGroup, channelType));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Uses getByCityName1 so the Rx and direct paths send the same fixed -1 to the DAO; it emits
     * zero or one item, then completes.
     */
    public static Observable<Column2Entity> getByCityName(String channelName) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Column2Entity>() {
            @Override
            public void call(Subscriber<? super Column2Entity> subscriber) {
                Column2Entity column2Entity = getByCityName1(channelName);
                if (column2Entity != null) {
                    subscriber.onNext(column2Entity);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Runs at once on the caller's thread and returns the DAO result as is, which may be null.
     */
    public static Column2Entity getByCityName1(String channelName) {
        return getColumn2Dao().getByCityName(channelName, -1);
    }

    public static Observable<Column2Entity> getById(String channelId, int channelGroup) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Column2Entity>() {
            @Override
            public void call(Subscriber<? super Column2Entity> subscriber) {
                Column2Entity column2Entity = getColumn2Dao().getById(channelId, channelGroup);
                if (column2Entity != null) {
                    subscriber.onNext(column2Entity);
                }
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<Column2Entity> getByIdNoCity(String channelId, int channelGroup) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Column2Entity>() {
            @Override
            public void call(Subscriber<? super Column2Entity> subscriber) {
                // Same DAO call as getByIdNoCity1 below; the Observable form turns a null result
                // into an empty completion.
                Column2Entity column2Entity = getColumn2Dao().getByIdNoCity(channelId, -1, -2, channelGroup);
                if (column2Entity != null) {
                    subscriber.onNext(column2Entity);
                }
                subscriber.onCompleted();
            }
        });
    }

    public static Column2Entity getByIdNoCity1(String channelId, int channelGroup) {
        return getColumn2Dao().getByIdNoCity(channelId, -1, -2, channelGroup);
    }

    /**
     * Emits the single entity the DAO returns for the group and type, or nothing if it returns
     * null.
     */
    public static Observable<Column2Entity> getByType(int channelGroup, int channelType) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Column2Entity>() {
            @Override
            public void call(Subscriber<? super Column2Entity> subscriber) {
                Column2Entity column2Entity = getColumn2Dao().getByType(channelGroup, channelType);
                if (column2Entity != null) {
                    subscriber.onNext(column2Entity);
                }
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<Boolean> deleteAll() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The emitted true only signals that deleteAll returned; it says nothing of how
                // many rows went.
                getColumn2Dao().deleteAll();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<Boolean> deleteAll(int channelGroup) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                getColumn2Dao().deleteAll(channelGroup);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Deletes by channelId within channelGroup and then emits true, whether or not a row matched.
     */
    public static Observable<Boolean> delete(String channelId, int channelGroup) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                getColumn2Dao().delete(channelId, channelGroup);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<List<Long>> insertAll(List<Column2Entity> column2Entitys) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<List<Long>>() {
            @Override
            public void call(Subscriber<? super List<Long>> subscriber) {
                // The list of Longs from insertAll is emitted as one item.
                subscriber.onNext(getColumn2Dao().insertAll(column2Entitys));
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Reads table_column_class through Subscribe2Dao and emits the full list as one item.
     */
    public static Observable<List<Subscribe2Sub>> getClassAll() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<List<Subscribe2Sub>>() {
            @Override
            public void call(Subscriber<? super List<Subscribe2Sub>> subscriber) {
                subscriber.onNext(getSubscribe2Dao().getAll());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits the Subscribe2Sub for catId, or completes empty when the DAO returns null.
     */
    public static Observable<Subscribe2Sub> getClassById(int catId) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Subscribe2Sub>() {
            @Override
            public void call(Subscriber<? super Subscribe2Sub> subscriber) {
                Subscribe2Sub dbToModel = getSubscribe2Dao().getById(catId);
                if (dbToModel != null) {
                    subscriber.onNext(dbToModel);
                }
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<Boolean> deleteClassAll() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Clears through Subscribe2Dao, then emits true once the call returns.
                getSubscribe2Dao().deleteAll();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Emits the robot rows for uid as one list; getRobotCount counts for the same uid.
     */
    public static Observable<List<Robot2Entity>> getRobotAll(int uid) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<List<Robot2Entity>>() {
            @Override
            public void call(Subscriber<? super List<Robot2Entity>> subscriber) {
                subscriber.onNext(getRobot2Dao().getAll(uid));
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<Integer> getRobotCount(int uid) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(getRobot2Dao().getCount(uid));
                subscriber.onCompleted();
            }
        });
    }

    public static Observable<Long> insertRobot(Robot2Entity entity) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                // Emits the Long that Robot2Dao.insert returns for the entity.
                subscriber.onNext(getRobot2Dao().insert(entity));
                subscriber.onCompleted();
            }
        });
    }
}
