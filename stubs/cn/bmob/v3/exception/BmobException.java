/*
 * Replacement for the Bmob cloud client (the service can't be had here): a failed request.
 */
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    public BmobException(String message) {
        super(message);
    }
}
