/*
 * Declares a member-less annotation class that is itself marked with ApiMarker.
 */
package androidx.camera.core.imagecapture

import app.annotation.ApiMarker

@ApiMarker
public annotation class c_2
