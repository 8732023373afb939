/*
 * Inflates the activity_about layout when the activity is created; the screen shows fixed content
 * and handles no input.
 */
package com.dorbeto.albums.omsrinivasa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
