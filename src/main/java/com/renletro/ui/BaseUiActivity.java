/*
 * Abstract activity base that adds nothing beyond BaseActivity2.
 */
package com.renletro.ui;

import com.renletro.base.BaseActivity2;

public abstract class BaseUiActivity extends BaseActivity2
{

}
