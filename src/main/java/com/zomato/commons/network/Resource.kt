package com.zomato.commons.network

/**
 * The state of a load: [status], the [data] it produced (also kept while loading or after an
 * error, when the caller passes it) and the error [message].
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
) {

    /**
     * Declared in the order the cart's status handler dispatches on (by ordinal).
     */
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
    }

    val isLoading: Boolean get() = status == Status.LOADING
    val isSuccess: Boolean get() = status == Status.SUCCESS
    val isError: Boolean get() = status == Status.ERROR

    companion object {
        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(message: String? = null, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)

        /** An error with neither message nor data, of any type. */
        @JvmStatic
        @JvmName("emptyError")
        fun error(): Resource<Nothing> = Resource(Status.ERROR, null, null)

        /**
         * A load that could not be made at all (e.g. nothing to ask for); an error to its observers.
         */
        @JvmStatic
        fun <T> failure(data: T? = null, message: String? = null): Resource<T> = Resource(Status.ERROR, data, message)
    }
}
