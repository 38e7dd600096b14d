/*
 * Subclasses FirebaseInstanceIdService with no overrides, so inherited behaviour runs unchanged.
 */
package com.sysato.remoteAbroad.sdk.receiver;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
}
