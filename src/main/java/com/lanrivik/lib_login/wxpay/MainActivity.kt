/*
 * An activity that only runs the base onCreate and sets no content view.
 */
package com.lanrivik.lib_login.wxpay

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
