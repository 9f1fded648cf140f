/*
 * Abstract Activity base with no members, extended by other activity bases.
 */
package com.renletro.base;

import android.app.Activity;

public abstract class BaseActivity2 extends Activity
{
}
