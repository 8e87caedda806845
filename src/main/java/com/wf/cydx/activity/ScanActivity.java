package com.wf.cydx.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 扫码
 */
public class ScanActivity extends CaptureActivity {
}
