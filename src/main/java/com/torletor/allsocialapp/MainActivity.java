package com.torletor.allsocialapp;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Launcher activity. Its layout hosts HomeFragment, the home screen with one card per platform.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
