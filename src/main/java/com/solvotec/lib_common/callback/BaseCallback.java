/*
 * Sixteen default no-op methods, all with the same (code, msg) signature. An implementer overrides
 * only the one its model calls, and calls to the others are silently dropped.
 */
package com.solvotec.lib_common.callback;

/**
 * Base of the model callbacks: a reply whose code is not the success code arrives here with the
 * code and the server message. Each contract's model calls one of these and its presenter or view
 * model overrides that one, so all are empty by default.
 */
public interface BaseCallback {

    default void onError(int code, String msg) {
    }

    default void onCodeError(int code, String msg) {
    }

    default void onErrorCode(int code, String msg) {
    }

    default void onError2(int code, String msg) {
    }

    default void onError3(int code, String msg) {
    }

    default void onRequestError(int code, String msg) {
    }

    default void onRequestFailed(int code, String msg) {
    }

    default void onServerError(int code, String msg) {
    }

    default void onResponseError(int code, String msg) {
    }

    default void onResultError(int code, String msg) {
    }

    default void onApiError(int code, String msg) {
    }

    default void onFail(int code, String msg) {
    }

    default void onFailed(int code, String msg) {
    }

    default void onFailure(int code, String msg) {
    }

    default void handleError(int code, String msg) {
    }

    default void showError(int code, String msg) {
    }
}
