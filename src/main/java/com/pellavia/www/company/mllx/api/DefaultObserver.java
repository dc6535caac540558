/*
 * Base RxJava observer that, on any error, first posts a TokenEvent on the default EventBus when
 * the failure is a TokenExpiredException, then passes the error to the subclass's onException.
 */
package com.pellavia.www.company.mllx.api;

import com.pellavia.www.company.mllx.api.error.TokenExpiredException;
import com.pellavia.www.company.mllx.event.TokenEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public abstract class DefaultObserver<T> implements Observer<T> {

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof TokenExpiredException) {
            //token已经失效
            EventBus.getDefault().post(new TokenEvent(throwable.getMessage()));
        }
        onException(throwable);
    }

    public abstract void onException(Throwable throwable);

}
