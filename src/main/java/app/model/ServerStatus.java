/*
 * Server states with numeric codes 0 to 2 that match declaration order; getCode returns them.
 */
package app.model;

public enum  ServerStatus {
    UNAVAILABLE(0),
    READY(1),
    FULL(2);

    private int code;
    ServerStatus(int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }
}
