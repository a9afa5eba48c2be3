// Stand-in for Play services' com.google.android.gms.tasks.OnCompleteListener, for the Firebase
// stand-ins' tasks.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
