package com.app.dream11.leaguelisting.brightcovepip;

import com.app.dream11.dream11.BaseActivity;

/**
 * Plain stand-in for the picture-in-picture video screen (the Brightcove player is not served);
 * it is a root activity of its task like the home screen.
 */
public class BrightcovePipActivity extends BaseActivity {
}
