// Invented name of AndroidX's ActivityCompat.OnRequestPermissionsResultCallback, which the screens
// that ask for permissions list among their supertypes; the name is the real interface.
package app.callbacks

import androidx.core.app.ActivityCompat

typealias ActivityResultHandler = ActivityCompat.OnRequestPermissionsResultCallback
