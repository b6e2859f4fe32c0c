package com.norvirel.diwali_vishesh;

import android.app.Application;

import com.firebase.client.Firebase;

/**
 * Gives the Firebase client its Android context before any screen makes a reference.
 */
public class DiwaliApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity or service starts.
        Firebase.setAndroidContext(this);
    }
}
