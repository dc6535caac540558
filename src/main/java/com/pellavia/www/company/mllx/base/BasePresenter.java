package com.pellavia.www.company.mllx.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * @Description: mvp模式presenter基类
 * Holds the model and the view, and the Rx subscriptions started for the view; onDestroy ends
 * them and drops both references.
 */
public class BasePresenter<M extends BaseModel, V extends BaseView> {

    protected M mModel;
    protected V mRootView;
    protected CompositeSubscription mCompositeSubscription;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    /**
     * Without a view (SecurityPresenter).
     */
    public BasePresenter() {
    }

    /**
     * Once onDestroy has run, the composite stays unsubscribed, so a later add is unsubscribed at
     * once.
     */
    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void onDestroy() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        mModel = null;
        mRootView = null;
    }
}
