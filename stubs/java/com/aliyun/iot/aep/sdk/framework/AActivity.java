// Stand-in for the IoT SDK activity base: a plain AppCompatActivity.
package com.aliyun.iot.aep.sdk.framework;

import androidx.appcompat.app.AppCompatActivity;

public class AActivity extends AppCompatActivity {
}
