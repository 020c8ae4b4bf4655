/*
 * Replacement for the EasyPermission library (not served here): handed to a rationale handler,
 * which calls it to let the request go on.
 */
package com.easypermission;

public interface NextAction {
    void next(NextActionType type);
}
