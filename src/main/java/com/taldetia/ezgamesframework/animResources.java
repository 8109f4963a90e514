/*
 * Re-exports the logo rotation animation ID from the app framework's R class.
 */
package com.taldetia.ezgamesframework;

import com.taldetia.ezappframework.R;

/**
 * Animation resource IDs used by the games framework.
 */
public final class animResources {
	public static final int logo_animation_rotate = R.anim.logo_animation_rotate;
}
