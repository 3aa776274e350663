package com.draleto.gzxhs.lib.activity;

public class WebNewsDetailActivity extends WebDetailActivity {
}
