/*
 * Replacement for the EasyPermission library (not served here): how a rationale handler goes on.
 */
package com.easypermission;

public enum NextActionType {
    NEXT
}
