package bus

/** 应用内事件总线：订阅与发送都在 app.eventbus.BusSubscriptions */
typealias MessageBus = app.eventbus.BusSubscriptions
