/*
 * Replacement for the EasyPermission library (not served here): called before a permission is
 * asked for, with whether Android says a rationale should be shown.
 */
package com.easypermission;

public interface RequestPermissionRationalListener {
    void onRequestPermissionRational(String permission, boolean granted, NextAction nextAction);
}
