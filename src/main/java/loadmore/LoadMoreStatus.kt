package loadmore

/**
 * Status of the load-more footer; each value selects which of the four footer views is shown.
 */
enum class LoadMoreStatus {
    Complete, //加载更多完成
    Loading,  //加载更多中
    Fail,  //加载错误
    End, //加载结束
}
