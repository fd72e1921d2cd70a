/*
 * Stand-in for NotchTools' BaseNotchScreenActivity (not served by any registry): the
 * AppCompatActivity that the app's BaseActivity extends. NotchTools sets the window flags it needs
 * itself, so this base adds nothing of its own.
 */
package com.john.tools.notchscreen.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseNotchScreenActivity extends AppCompatActivity {
}
