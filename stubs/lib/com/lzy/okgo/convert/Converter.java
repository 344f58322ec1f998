// Replaces OkGo 3 (com.lzy.okgo.convert.Converter): written from the project's calls.
package com.lzy.okgo.convert;

public interface Converter<T> {
    /** Turns the HTTP response into the callback's type; runs off the main thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
