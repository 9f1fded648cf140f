/*
 * Abstract activity base whose subclasses implement SurfaceHolder.Callback.
 */
package com.renletro.preview;

import android.view.SurfaceHolder;

import com.renletro.base.BaseActivity2;

public abstract class BasePreviewActivity extends BaseActivity2 implements SurfaceHolder.Callback
{
}
