package cardstore

/** 读卡器登录信息，即 app.common.CardNumberStore */
typealias CardNumberStore = app.common.CardNumberStore
