/*
 * Reads and writes the user database through the subclass's content URIs: user rows, per-game
 * score rows, update records, and key-value configuration rows split by type into critical
 * information and settings. Users and scores are tied together by the pair IcSyStId and roll
 * number, which userSelection turns into one WHERE clause usable on both tables. Most public
 * methods are synchronized on the instance, so calls from different threads do not interleave.
 * Every query closes its cursor in finally. Errors are logged through the class's debug option and
 * come back as empty, null or default results.
 */
package com.taldetia.ezappmw.database.dbutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.device.tables.DeviceSubscriptionTable;
import app.device.tables.DeviceUpdateTable;

import com.taldetia.eTutor.common.database.dbutils.DeviceDbTableConstants.eDeviceConfigItems;
import com.taldetia.eTutor.common.database.dbutils.DeviceDbTableConstants.eDeviceUpdateItems;
import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants.CriticalInfoAtEzTab;
import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants.EzGamesScoreDetailsItems;
import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants.UserAccountDetailsItems;
import com.taldetia.eTutor.common.database.ezPrismDbTables.GamesScoreDbTable;
import com.taldetia.eTutor.common.database.ezPrismDbTables.UserAccountsDbTable;
import com.taldetia.eTutor.common.utils.EzGamesUtils.eEzGamesType;
import com.taldetia.eTutor.common.utils.eTutorCommonConstants.eTutorDataType;
import com.taldetia.eTutor.commonmin.utils.DateUtils;
import com.taldetia.ezandroidlib.apputils.EzAppRelatedUtils.eEzAppUpdateTypes;
import com.taldetia.ezappmw.util.EzAppMwDebugUnit;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils.EzGameScore;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

/**
 * The user database: users, game scores, critical information, settings and update records. The
 * tables are made by the subclass's open helper; getContentUri and getProjectionMap come from the
 * subclass too.
 */
public class UserDatabase extends DatabaseHelperBase {

  /**
   * Every log call here passes this constant, so its flag in EzAppMwDebugUnit decides whether the
   * caught exceptions are reported.
   */
  private static final EzAppMwDebugUnit.eDebugOptionInClass debugOption =
      EzAppMwDebugUnit.eDebugOptionInClass.UserDatabase;

  // Config types of the rows of the device configuration table
  private static final String CRITICAL_INFO = "CriticalInfo";
  /**
   * Both types share one table, so a key stored as a setting is not found by getCriticalInfo, and
   * the reverse.
   */
  private static final String SETTING = "Setting";

  // The application context
  protected Context appContext;
  // User actions are written to the action-log table while this is set
  protected boolean logEnabled = true;
  // Whether the companion app started the games
  protected boolean launchedByEzApp = false;

  /**
   * Keeps the context handed to the base class as appContext.
   */
  public UserDatabase(Context context, eTutorDataType databaseType) {
    super(context, databaseType);
    appContext = context;
  }

  public void setLaunchedByEzApp(boolean launchedByEzApp) {
    this.launchedByEzApp = launchedByEzApp;
  }

  //============================================================================================
  // Users
  //============================================================================================
  /** Users with the given IcSyStId (-1: any) and user id (null: any), sorted on the column. */
  public synchronized ArrayList<UserInfo> getUserList(int icSyStId, String userId, boolean ascending,
      String orderBy) {
    ArrayList<String> args = new ArrayList<>();
    // Selects on IcSyStId only (roll -1). The user id condition is appended after it, which keeps
    // the placeholders and args in the same order.
    String selection = userSelection(icSyStId, -1, args);
    if (userId != null) {
      selection += " AND " + UserAccountDetailsItems.USER_ID.getTitle() + " = ?";
      args.add(userId);
    }
    // orderBy is appended as text, not bound as an argument, so it must name a column; ASC or DESC
    // is added here.
    return readUsers(selection, args, orderBy + (ascending ? " ASC" : " DESC"));
  }

  /** The first stored user with the given IcSyStId and roll number (-1: any), or null. */
  public synchronized UserInfo getCurrentUserInfo(int icSyStId, int rollNumber) {
    ArrayList<String> args = new ArrayList<>();
    // Sorted oldest first by DATE_TIME, so with several matches the earliest saved user wins; with
    // -1 for both, that is the earliest user in the table.
    ArrayList<UserInfo> users = readUsers(userSelection(icSyStId, rollNumber, args), args,
        UserAccountDetailsItems.DATE_TIME.getTitle() + " ASC");
    return users.isEmpty() ? null : users.get(0);
  }

  /** Whether the user's row is stored; a user with no row yet is stored now. */
  public synchronized boolean hasUserInfo(UserInfo user) {
    // Short-circuits: an id that is set and found returns true without writing. Otherwise
    // saveUserInfo runs, and it also gives an id-less user a new UUID, so the object passed in is
    // changed.
    return ((user.getUserId() != null) && !getUserList(-1, user.getUserId(), true,
        UserAccountDetailsItems.DATE_TIME.getTitle()).isEmpty()) || saveUserInfo(user);
  }

  /** Stores the user, replacing the row of the same user id; a user without an id gets one. */
  public synchronized boolean saveUserInfo(UserInfo user) {
    if (user.getUserId() == null) {
      // The generated id is written back into the caller's object, so the caller can find the row
      // afterwards.
      user.setUserId(UUID.randomUUID().toString());
    }
    if (user.dateTime == null) {
      // Set only when missing, so resaving keeps the first time. This fixed-width, zero-padded
      // format sorts as text in time order, which the DATE_TIME sorts rely on.
      user.dateTime = DateUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss.SSS");
    }
    ContentValues values = new ContentValues();
    values.put(UserAccountDetailsItems.USER_ID.getTitle(), user.getUserId());
    values.put(UserAccountDetailsItems.DATE_TIME.getTitle(), user.dateTime);
    values.put(UserAccountDetailsItems.IC_SY_ST_ID.getTitle(), user.icSyStId);
    values.put(UserAccountDetailsItems.ROLL_NUMBER.getTitle(), user.rollNumber);
    values.put(UserAccountDetailsItems.USER_NAME.getTitle(), user.userName);
    values.put(UserAccountDetailsItems.USER_GENDER.getTitle(), user.userGender);
    values.put(UserAccountDetailsItems.DATE_OF_BIRTH.getTitle(), user.dateOfBirth);
    values.put(UserAccountDetailsItems.SCHOOL_NAME.getTitle(), user.schoolName);
    values.put(UserAccountDetailsItems.MOBILE_NUMBER.getTitle(), user.mobileNumber);
    values.put(UserAccountDetailsItems.ACTIVE.getTitle(), user.active ? 1 : 0);
    values.put(UserAccountDetailsItems.VILLAGE.getTitle(), user.village);
    values.put(UserAccountDetailsItems.TALUK.getTitle(), user.taluk);
    values.put(UserAccountDetailsItems.DISTRICT.getTitle(), user.district);
    values.put(UserAccountDetailsItems.STATE.getTitle(), user.state);
    values.put(UserAccountDetailsItems.PIN_CODE.getTitle(), user.pinCode);
    values.put(UserAccountDetailsItems.DEFAULT_LOCALE.getTitle(),
        (user.defaultLocale == null) ? null : user.defaultLocale.toLanguageTag());
    values.put(UserAccountDetailsItems.EMAIL_ID.getTitle(), user.emailId);
    values.put(UserAccountDetailsItems.PARENT_NAME.getTitle(), user.parentName);
    values.put(UserAccountDetailsItems.AGE.getTitle(), user.age);
    // A negative row id from insertRow counts as failure.
    return insertRow(getContentUri(UserAccountsDbTable.tableName), values) >= 0;
  }

  /** Removes the user and, with removeScores, the user's scores. */
  public synchronized void removeUser(String userId, boolean removeScores) {
    try {
      if (removeScores) {
        // Runs before the user row is deleted, because the EXISTS subquery finds the score rows
        // through that row's IcSyStId and RollNumber; once the user row is gone, nothing would
        // match. Every score with the same pair is removed, whichever user saved it.
        database.delete(GamesScoreDbTable.tableName, "EXISTS (SELECT 1 FROM " + UserAccountsDbTable.tableName
            + " u WHERE u.UserId = ? AND u.IcSyStId = " + GamesScoreDbTable.tableName + ".IcSyStId"
            + " AND u.RollNumber = " + GamesScoreDbTable.tableName + ".RollNumber)", new String[] {userId});
      }
      // Sits in the same try as the score delete, so if that delete throws, the user row is kept
      // and the error is only logged.
      database.delete(UserAccountsDbTable.tableName,
          UserAccountDetailsItems.USER_ID.getTitle() + " = ?", new String[] {userId});
    } catch (Exception e) {
      EzAppMwDebugUnit.logException(debugOption, "removeUser", e.getMessage(), e);
    }
  }

  /**
   * Moves the users and scores of IcSyStId oldId (and roll number oldRoll, when above 0) to newId
   * and newRoll.
   */
  public synchronized void updateIcSyStId(int oldId, int oldRoll, int newId, int newRoll) {
    ContentValues values = new ContentValues();
    values.put(UserAccountDetailsItems.IC_SY_ST_ID.getTitle(), newId);
    values.put(UserAccountDetailsItems.ROLL_NUMBER.getTitle(), newRoll);
    ArrayList<String> args = new ArrayList<>();
    // An oldRoll of 0 or below becomes -1 (any roll). Example: oldId 10305 with oldRoll 0 matches
    // every row with IcSyStId 10305, and all of them get newRoll.
    String selection = userSelection(oldId, (oldRoll > 0) ? oldRoll : -1, args);
    String[] selectionArgs = args.toArray(new String[0]);
    updateRow(getContentUri(UserAccountsDbTable.tableName), values, selection, selectionArgs);
    // The user table is updated first; the scores follow with the same arguments, and neither
    // result is checked.
    updateRow(getContentUri(GamesScoreDbTable.tableName), values, selection, selectionArgs);
  }

  /** The IcSyStId of the current user, 0 without one. */
  public int getUserKey() {
    // -1 for both picks the earliest-saved user of any IcSyStId and roll number.
    UserInfo user = getCurrentUserInfo(-1, -1);
    return (user == null) ? 0 : user.icSyStId;
  }

  // IcSyStId and RollNumber conditions (-1: any), the same in the user and score tables
  private String userSelection(int icSyStId, int rollNumber, ArrayList<String> args) {
    // "1 = 1" lets every condition start with " AND ". Example: icSyStId 10305 and roll 7 add two
    // conditions, with args "10305" and "7" in placeholder order. -1 for both leaves "1 = 1",
    // which matches every row.
    String selection = "1 = 1";
    if (icSyStId != -1) {
      selection += " AND " + UserAccountDetailsItems.IC_SY_ST_ID.getTitle() + " = ?";
      args.add(String.valueOf(icSyStId));
    }
    if (rollNumber != -1) {
      selection += " AND " + UserAccountDetailsItems.ROLL_NUMBER.getTitle() + " = ?";
      args.add(String.valueOf(rollNumber));
    }
    return selection;
  }

  private ArrayList<UserInfo> readUsers(String selection, ArrayList<String> args, String sortOrder) {
    ArrayList<UserInfo> users = new ArrayList<>();
    Cursor c = null;
    try {
      // A null projection returns all columns, which the getColumnIndex lookups below need.
      c = query(getContentUri(UserAccountsDbTable.tableName), null, selection,
          args.toArray(new String[0]), sortOrder);
      while (c.moveToNext()) {
        String locale = text(c, UserAccountDetailsItems.DEFAULT_LOCALE.getTitle());
        // The arguments follow UserInfo's constructor order; the boolean comes from ACTIVE, stored
        // as 1 or 0.
        users.add(new UserInfo(text(c, UserAccountDetailsItems.USER_ID.getTitle()),
            c.getInt(c.getColumnIndex(UserAccountDetailsItems.IC_SY_ST_ID.getTitle())),
            c.getInt(c.getColumnIndex(UserAccountDetailsItems.ROLL_NUMBER.getTitle())),
            text(c, UserAccountDetailsItems.USER_NAME.getTitle()),
            text(c, UserAccountDetailsItems.USER_GENDER.getTitle()),
            text(c, UserAccountDetailsItems.DATE_OF_BIRTH.getTitle()),
            text(c, UserAccountDetailsItems.SCHOOL_NAME.getTitle()),
            text(c, UserAccountDetailsItems.MOBILE_NUMBER.getTitle()),
            c.getInt(c.getColumnIndex(UserAccountDetailsItems.ACTIVE.getTitle())) != 0,
            text(c, UserAccountDetailsItems.VILLAGE.getTitle()),
            text(c, UserAccountDetailsItems.TALUK.getTitle()),
            text(c, UserAccountDetailsItems.DISTRICT.getTitle()),
            text(c, UserAccountDetailsItems.STATE.getTitle()),
            text(c, UserAccountDetailsItems.PIN_CODE.getTitle()),
            (locale == null) ? null : Locale.forLanguageTag(locale),
            text(c, UserAccountDetailsItems.EMAIL_ID.getTitle()),
            text(c, UserAccountDetailsItems.PARENT_NAME.getTitle()),
            text(c, UserAccountDetailsItems.DATE_TIME.getTitle()),
            c.getInt(c.getColumnIndex(UserAccountDetailsItems.AGE.getTitle()))));
      }
    } catch (Exception e) {
      // Any failure ends the loop, and users read before it are still returned, so callers may get
      // a partial or empty list.
      EzAppMwDebugUnit.logException(debugOption, "readUsers", e.getMessage(), e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return users;
  }

  /**
   * Reads a text column by its title, so the result does not depend on column order.
   */
  private static String text(Cursor c, String column) {
    return c.getString(c.getColumnIndex(column));
  }

  //============================================================================================
  // Scores: one row per user and game
  //============================================================================================
  public synchronized boolean saveScore(int icSyStId, int rollNumber, EzGameScore score) {
    ContentValues values = new ContentValues();
    // Each call inserts a new row stamped with the current time; nothing here combines it with
    // earlier rows.
    values.put(EzGamesScoreDetailsItems.DATE_TIME.getTitle(), DateUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss.SSS"));
    values.put(EzGamesScoreDetailsItems.IC_SY_ST_ID.getTitle(), icSyStId);
    values.put(EzGamesScoreDetailsItems.ROLL_NUMBER.getTitle(), rollNumber);
    values.put(EzGamesScoreDetailsItems.GAME_TITLE.getTitle(), score.m_strGameTitle);
    values.put(EzGamesScoreDetailsItems.GAME_SCORE.getTitle(), score.m_nGameScore);
    values.put(EzGamesScoreDetailsItems.TOTAL_NUM_PROBLEMS.getTitle(), score.m_nTotalNumProblems);
    values.put(EzGamesScoreDetailsItems.NUM_SKIPPED.getTitle(), score.m_nNumSkipped);
    return insertRow(getContentUri(GamesScoreDbTable.tableName), values) >= 0;
  }

  /** The stored score of the game for the user; a game never played reads as zero. */
  public synchronized EzGameScore getGameScore(eEzGamesType gameType, int icSyStId, int rollNumber) {
    // Starts at zero for all three counts, so a missing row and a query error both read as a game
    // never played.
    EzGameScore score = new EzGameScore(gameType.name(), 0, 0, 0);
    ArrayList<String> args = new ArrayList<>();
    String selection = userSelection(icSyStId, rollNumber, args) + " AND "
        + EzGamesScoreDetailsItems.GAME_TITLE.getTitle() + " = ?";
    args.add(gameType.name());
    Cursor c = null;
    try {
      // No sort order is given, so with several matching rows the one the query returns first is
      // used.
      c = query(getContentUri(GamesScoreDbTable.tableName), null, selection, args.toArray(new String[0]), null);
      if (c.moveToFirst()) {
        score.m_nGameScore = c.getInt(c.getColumnIndex(EzGamesScoreDetailsItems.GAME_SCORE.getTitle()));
        score.m_nTotalNumProblems = c.getInt(c.getColumnIndex(EzGamesScoreDetailsItems.TOTAL_NUM_PROBLEMS.getTitle()));
        score.m_nNumSkipped = c.getInt(c.getColumnIndex(EzGamesScoreDetailsItems.NUM_SKIPPED.getTitle()));
      }
    } catch (Exception e) {
      EzAppMwDebugUnit.logException(debugOption, "getGameScore", e.getMessage(), e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return score;
  }

  //============================================================================================
  // Update records
  //============================================================================================
  public synchronized void recordUpdate(String dateTime, String updateType, boolean success,
      String updateInfo, String appCode, String fromVer, String toVer, String updateDetails,
      boolean scheduled) {
    ContentValues values = new ContentValues();
    values.put(eDeviceUpdateItems.DATE_TIME.getTitle(), dateTime);
    values.put(eDeviceUpdateItems.UPDATE_TYPE.getTitle(), updateType);
    // Booleans are stored as 1 or 0, here and for scheduled.
    values.put(eDeviceUpdateItems.UPDATE_STATUS.getTitle(), success ? 1 : 0);
    values.put(eDeviceUpdateItems.UPDATE_INFO.getTitle(), updateInfo);
    values.put(eDeviceUpdateItems.APP_CODE.getTitle(), appCode);
    values.put(eDeviceUpdateItems.FROM_VER.getTitle(), fromVer);
    values.put(eDeviceUpdateItems.TO_VER.getTitle(), toVer);
    values.put(eDeviceUpdateItems.UPDATE_DETAILS.getTitle(), updateDetails);
    values.put(eDeviceUpdateItems.SCHEDULED.getTitle(), scheduled ? 1 : 0);
    // addEntry gets a log text, and no result reaches the caller, who cannot tell whether the row
    // was written.
    addEntry(getContentUri(DeviceUpdateTable.tableName), values, "Recorded update");
  }

  /**
   * The latest update record of the type (null: any) with the update info (null: any), its values
   * in eDeviceUpdateItems order; null when there is none.
   */
  public synchronized String[] getUpdateInfo(eEzAppUpdateTypes updateType, String updateInfo) {
    eDeviceUpdateItems[] items = eDeviceUpdateItems.values();
    String[] projection = new String[items.length];
    for (int i = 0; i < items.length; i++) {
      // The projection follows eDeviceUpdateItems order, so cursor column i holds items[i] and the
      // returned array keeps that order.
      projection[i] = items[i].getTitle();
    }
    ArrayList<String> args = new ArrayList<>();
    String selection = "1 = 1";
    if (updateType != null) {
      selection += " AND " + eDeviceUpdateItems.UPDATE_TYPE.getTitle() + " = ?";
      // Matched by the type's getUpdateType string, not by the enum name.
      args.add(updateType.getUpdateType());
    }
    if (updateInfo != null) {
      selection += " AND " + eDeviceUpdateItems.UPDATE_INFO.getTitle() + " = ?";
      args.add(updateInfo);
    }
    String[] row = null;
    Cursor c = null;
    try {
      c = queryWithOrder(getContentUri(DeviceUpdateTable.tableName), projection, selection,
          args.toArray(new String[0]), eDeviceUpdateItems.DATE_TIME.getTitle() + " DESC", "1");
      if (c.moveToFirst()) {
        row = new String[items.length];
        for (int i = 0; i < items.length; i++) {
          row[i] = c.getString(i);
        }
      }
    } catch (Exception e) {
      EzAppMwDebugUnit.logException(debugOption, "getUpdateInfo", e.getMessage(), e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return row;
  }

  //============================================================================================
  // Critical information and settings: key-value rows of the device configuration table
  //============================================================================================
  public synchronized String getCriticalInfo(String key, String defaultValue) {
    return readConfig(CRITICAL_INFO, key, defaultValue);
  }

  public synchronized void storeCriticalInfo(String key, String value) {
    writeConfig(CRITICAL_INFO, key, value);
  }

  public synchronized String getSetting(String key, String defaultValue) {
    return readConfig(SETTING, key, defaultValue);
  }

  public synchronized void putSetting(String key, String value) {
    writeConfig(SETTING, key, value);
  }

  /**
   * Not synchronized itself; storeCriticalInfo takes the lock.
   */
  public void setDeviceId(String deviceId) {
    storeCriticalInfo(CriticalInfoAtEzTab.DEVICE_ID.getTitle(), deviceId);
  }

  public void setLastDay(String lastDay) {
    storeCriticalInfo(CriticalInfoAtEzTab.LAST_DAY.getTitle(), lastDay);
  }

  private String readConfig(String type, String key, String defaultValue) {
    // Returned unchanged when no row matches or the query fails, so a read error looks the same as
    // a missing key.
    String value = defaultValue;
    Cursor c = null;
    try {
      c = query(getContentUri(DeviceSubscriptionTable.tableName),
          new String[] {eDeviceConfigItems.CONFIG_VALUE.getTitle()},
          eDeviceConfigItems.CONFIG_TYPE.getTitle() + " = ? AND " + eDeviceConfigItems.CONFIG_KEY.getTitle() + " = ?",
          new String[] {type, key}, null);
      if (c.moveToFirst()) {
        // Column 0 is CONFIG_VALUE, the only column projected; if several rows match, the first
        // one returned is used.
        value = c.getString(0);
      }
    } catch (Exception e) {
      EzAppMwDebugUnit.logException(debugOption, "readConfig", e.getMessage(), e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return value;
  }

  // The table replaces the row of the same type and key
  private void writeConfig(String type, String key, String value) {
    ContentValues values = new ContentValues();
    values.put(eDeviceConfigItems.CONFIG_TYPE.getTitle(), type);
    values.put(eDeviceConfigItems.CONFIG_KEY.getTitle(), key);
    values.put(eDeviceConfigItems.CONFIG_VALUE.getTitle(), value);
    // Each write stamps the current time. The insert result is ignored, so the caller never learns
    // of a failed write.
    values.put(eDeviceConfigItems.DATE_TIME.getTitle(), DateUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss.SSS"));
    insertRow(getContentUri(DeviceSubscriptionTable.tableName), values);
  }
}
