// Stands in for the QR scanner screen (the camera is a device, not rebuilt): a plain dark view
// where the preview would be; back closes it; it scans nothing.
package com.google.zxing;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View preview = new View(this);
        preview.setBackgroundColor(Color.BLACK);
        setContentView(preview);
    }
}
