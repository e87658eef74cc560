/*
 * Carries a numeric error code, fixed at construction, with the message, plus a sub-code that can
 * be set later and is zero until then.
 */
package com.zalmedor.greennet.error;

public class CodedException extends Exception {
    private int errorCode = 0;
    private int subCode;

    public CodedException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSubCode() {
        return subCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }
}
