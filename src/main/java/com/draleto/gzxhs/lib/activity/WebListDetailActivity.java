/*
 * The same page screen as WebDetailActivity, registered under its own activity class with nothing
 * changed.
 */
package com.draleto.gzxhs.lib.activity;

public class WebListDetailActivity extends WebDetailActivity {
}
