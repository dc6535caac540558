package com.cyrolor.retrofit2;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subscribes the helper library's requests: the work runs on the io scheduler and the observer
 * is called on the main thread.
 */
public class GSubscribeManager {

    public static <T> Subscription CustomSendSubScribe(Observable<T> observable, Observer<T> observer) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
