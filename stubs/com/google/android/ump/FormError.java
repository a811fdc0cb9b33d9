// Stand-in for com.google.android.ump.FormError of the Google User Messaging Platform SDK.
// Written from scratch for the Robolectric build: an error code and a message, nothing more.
package com.google.android.ump;

public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
