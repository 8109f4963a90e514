/*
 * Gives other code fixed static names for raw audio resources: each field copies the matching id
 * that the Android build generates in R.raw, so pronunciation clips can be referenced through one
 * holder class. The class holds no state beyond these constants and cannot be instantiated.
 */
package com.taldetia.ezwordgame;

/**
 * Resource ids are assigned by the build, so these int values may change between builds; anything
 * stored beyond one build should use the resource name rather than the number.
 */
public final class PronunciationRawIds {
    /**
     * This is the only field without the pr_ prefix; like the rest, it compiles only while a raw
     * resource of exactly this name exists.
     */
    public static final int dummy0file = R.raw.dummy0file;
    /**
     * Each pr_ field repeats its resource name on both sides, so renaming or deleting a raw audio
     * file breaks compilation here until the matching line is changed too.
     */
    public static final int pr_adjective = R.raw.pr_adjective;
    public static final int pr_adjectives = R.raw.pr_adjectives;
    public static final int pr_advice = R.raw.pr_advice;
    public static final int pr_advise = R.raw.pr_advise;
    public static final int pr_advised = R.raw.pr_advised;
    public static final int pr_adviser = R.raw.pr_adviser;
    public static final int pr_advises = R.raw.pr_advises;
    public static final int pr_advising = R.raw.pr_advising;
    public static final int pr_aunt = R.raw.pr_aunt;
    public static final int pr_aunty = R.raw.pr_aunty;
    public static final int pr_been = R.raw.pr_been;
    public static final int pr_behalf = R.raw.pr_behalf;
    public static final int pr_behind = R.raw.pr_behind;
    public static final int pr_calf = R.raw.pr_calf;
    public static final int pr_calves = R.raw.pr_calves;
    public static final int pr_comfortable = R.raw.pr_comfortable;
    public static final int pr_direction = R.raw.pr_direction;
    public static final int pr_directly = R.raw.pr_directly;
    public static final int pr_director = R.raw.pr_director;
    public static final int pr_emit = R.raw.pr_emit;
    public static final int pr_emotional = R.raw.pr_emotional;
    public static final int pr_except = R.raw.pr_except;
    public static final int pr_facial = R.raw.pr_facial;
    public static final int pr_figuratively = R.raw.pr_figuratively;
    public static final int pr_figure = R.raw.pr_figure;
    public static final int pr_floor = R.raw.pr_floor;
    public static final int pr_full = R.raw.pr_full;
    public static final int pr_half = R.raw.pr_half;
    public static final int pr_halves = R.raw.pr_halves;
    public static final int pr_hoof = R.raw.pr_hoof;
    public static final int pr_hooves = R.raw.pr_hooves;
    public static final int pr_howl = R.raw.pr_howl;
    public static final int pr_is = R.raw.pr_is;
    public static final int pr_learned = R.raw.pr_learned;
	/**
	 * The pr_ fields run in ascending alphabetical order by name, so new entries inserted in place
	 * keep near-duplicates side by side.
	 */
	public static final int pr_live = R.raw.pr_live;
	public static final int pr_lives = R.raw.pr_lives;
	public static final int pr_luckily = R.raw.pr_luckily;
    public static final int pr_merry = R.raw.pr_merry;
	public static final int pr_mobile = R.raw.pr_mobile;
	public static final int pr_mobiles = R.raw.pr_mobiles;
	public static final int pr_multi = R.raw.pr_multi;
	public static final int pr_multipurpose = R.raw.pr_multipurpose;
    public static final int pr_oar = R.raw.pr_oar;
    public static final int pr_onto = R.raw.pr_onto;
    public static final int pr_or = R.raw.pr_or;
    public static final int pr_ore = R.raw.pr_ore;
    public static final int pr_our = R.raw.pr_our;
    public static final int pr_owl = R.raw.pr_owl;
    public static final int pr_per = R.raw.pr_per;
    public static final int pr_pool = R.raw.pr_pool;
    public static final int pr_poor = R.raw.pr_poor;
    public static final int pr_poorer = R.raw.pr_poorer;
    public static final int pr_poorest = R.raw.pr_poorest;
    public static final int pr_pour = R.raw.pr_pour;
    public static final int pr_presents = R.raw.pr_presents;
    public static final int pr_quotation = R.raw.pr_quotation;
    public static final int pr_saffron = R.raw.pr_saffron;
    public static final int pr_sayed = R.raw.pr_sayed;
	public static final int pr_semi = R.raw.pr_semi;
	public static final int pr_semicolon = R.raw.pr_semicolon;
    public static final int pr_situate = R.raw.pr_situate;
    public static final int pr_surely = R.raw.pr_surely;
    public static final int pr_tear = R.raw.pr_tear;
    public static final int pr_toy = R.raw.pr_toy;
    public static final int pr_tubelike = R.raw.pr_tubelike;
    public static final int pr_tumbling = R.raw.pr_tumbling;
    public static final int pr_uncomfortable = R.raw.pr_uncomfortable;
    public static final int pr_until = R.raw.pr_until;
    public static final int pr_visual = R.raw.pr_visual;
    public static final int pr_visually = R.raw.pr_visually;
    public static final int pr_weary = R.raw.pr_weary;
    /**
     * Field names must match the raw file names exactly, digits included, because Android derives
     * each R.raw name from its file name.
     */
    public static final int pr_wi1fi = R.raw.pr_wi1fi;
    public static final int pr_won = R.raw.pr_won;
    public static final int pr_writer = R.raw.pr_writer;
    public static final int pr_writest = R.raw.pr_writest;
    public static final int pr_writing = R.raw.pr_writing;
    public static final int pr_written = R.raw.pr_written;


	/**
	 * Private and empty so the class is never instantiated; every use goes through the static
	 * fields.
	 */
	private PronunciationRawIds() {
	}
}
