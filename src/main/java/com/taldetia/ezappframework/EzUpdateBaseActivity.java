package com.taldetia.ezappframework;

/**
 * Base of the update screen; BaseEzActivity.onCreate sets application.
 */
public class EzUpdateBaseActivity extends BaseEzActivity {
}
