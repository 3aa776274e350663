package com.draleto.gzxhs.lib.activity;

/** The web page of a list item. */
public class WebListDetailActivity extends WebDetailActivity {
}
