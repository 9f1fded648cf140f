package ui

/** 事件订阅容器：RxJava 的 CompositeDisposable */
typealias SubscriptionHolder = io.reactivex.disposables.CompositeDisposable
