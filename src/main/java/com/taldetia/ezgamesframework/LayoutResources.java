/*
 * Re-exports layout IDs from the app framework's generated R class as constants, so
 * games-framework code can name these layouts from its own package.
 */
package com.taldetia.ezgamesframework;

import com.taldetia.ezappframework.R;

/**
 * Layout resource IDs used by the games framework.
 */
public final class LayoutResources {
	public static final int about_dialog_games = R.layout.about_dialog_games;
	public static final int app_incompatibility_info_view = R.layout.app_incompatibility_info_view;
	public static final int certificate_layout = R.layout.certificate_layout;
	public static final int certificate_layout_portrait = R.layout.certificate_layout_portrait;
	public static final int logo_animation_layout = R.layout.logo_animation_layout;
}
