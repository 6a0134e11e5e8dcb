/*
 * Read-only result of a backend call: a missing status reads as false and a missing message as
 * null.
 */
package com.selroro.iees;

/**
 * The backend's answer, parsed by Gson from {"status": ..., "message": ...}.
 */
public class AppLogin {
    private boolean status;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
