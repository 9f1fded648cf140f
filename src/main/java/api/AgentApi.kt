package api

/** The order calls (order/orderList, order/twoPay) that OrderRepository makes as AgentApi are those of ApiService. */
typealias AgentApi = ApiService
