/*
 * Replacement for the EasyPermission library (not served here): the result of a request, or its
 * cancellation when Android answers with no results.
 */
package com.easypermission;

import java.util.Map;

public interface PermissionRequestListener {
    void onGrant(Map<String, GrantResult> results);

    void onCancel(String permission);
}
