/*
 * Holds one user's profile as a plain data object. The constructor fills every field positionally,
 * and the getters expose them to other packages. The user id lives in the UserInfoForXfer base and
 * is reached through setUserId and getUserId. Being Serializable, the class ties its field layout
 * to serialVersionUID.
 */
package com.taldetia.ezappmw.database.dbutils;

import com.taldetia.weblib.ezMentorLinkProtocol.EzMentorLinkPackageClasses.UserInfoForXfer;

import java.io.Serializable;
import java.util.Locale;

/**
 * The profile of a user as UserAccountsDbTable keeps it. The user id (null until the user is stored)
 * is held by UserInfoForXfer.
 */
public class UserInfo extends UserInfoForXfer implements Serializable {

  /**
   * Kept at 1 so serialized instances stay readable; changing it makes earlier serialized data
   * fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  // Package access: UserDatabase reads and writes the fields directly
  int icSyStId;
  int rollNumber;
  String userName;
  String userGender;
  String dateOfBirth;
  String schoolName;
  String mobileNumber;
  boolean active;
  String village;
  String taluk;
  String district;
  String state;
  String pinCode;
  /**
   * May be null; it is stored as its language tag.
   */
  Locale defaultLocale;
  String emailId;
  String parentName;
  /**
   * Save time as text; UserDatabase.saveUserInfo fills it when null, and the user lists sort by
   * it.
   */
  String dateTime;
  int age;

  /**
   * Takes nineteen positional arguments, several of the same type. UserDatabase.readUsers and
   * UserInfoHelper.saveUserInfo pass them in this order, and swapping two String parameters would
   * still compile.
   */
  public UserInfo(String userId, int icSyStId, int rollNumber, String userName, String userGender,
      String dateOfBirth, String schoolName, String mobileNumber, boolean active, String village,
      String taluk, String district, String state, String pinCode, Locale defaultLocale,
      String emailId, String parentName, String dateTime, int age) {
    setUserId(userId);
    this.icSyStId = icSyStId;
    this.rollNumber = rollNumber;
    this.userName = userName;
    this.userGender = userGender;
    this.dateOfBirth = dateOfBirth;
    this.schoolName = schoolName;
    this.mobileNumber = mobileNumber;
    this.active = active;
    this.village = village;
    this.taluk = taluk;
    this.district = district;
    this.state = state;
    this.pinCode = pinCode;
    this.defaultLocale = defaultLocale;
    this.emailId = emailId;
    this.parentName = parentName;
    this.dateTime = dateTime;
    this.age = age;
  }

  public int getIcSyStId() {
    return icSyStId;
  }

  public void setIcSyStId(int icSyStId) {
    this.icSyStId = icSyStId;
  }

  public int getRollNumber() {
    return rollNumber;
  }

  public String getUserName() {
    return userName;
  }

  public String getUserGender() {
    return userGender;
  }

  public String getSchoolName() {
    return schoolName;
  }

  public String getMobileNumber() {
    return mobileNumber;
  }

  public String getVillage() {
    return village;
  }

  public String getTaluk() {
    return taluk;
  }

  public String getDistrict() {
    return district;
  }

  public String getState() {
    return state;
  }

  public String getPinCode() {
    return pinCode;
  }

  public Locale getDefaultLocale() {
    return defaultLocale;
  }
}
