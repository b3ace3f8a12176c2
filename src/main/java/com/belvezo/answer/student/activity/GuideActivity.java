/*
 * Empty FragmentActivity subclass with no members of its own.
 */
package com.belvezo.answer.student.activity;

import android.support.v4.app.FragmentActivity;

public class GuideActivity extends FragmentActivity {
}
