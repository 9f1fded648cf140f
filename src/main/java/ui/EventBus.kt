package ui

/** 事件订阅容器：RxJava 的 CompositeDisposable */
typealias EventBus = io.reactivex.disposables.CompositeDisposable
