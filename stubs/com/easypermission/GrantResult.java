/*
 * Replacement for the EasyPermission library (not served here): one permission's result.
 */
package com.easypermission;

public enum GrantResult {
    GRANT,
    DENIED
}
