package com.library.zomato.ordering.menucart.repo

/**
 * A network call's state: loading, its answer, or the error it gave.
 */
class NetworkResource<T>(val status: Status, val data: T? = null, val errorMessage: Any? = null) {
    enum class Status { LOADING, SUCCESS, ERROR }
}
