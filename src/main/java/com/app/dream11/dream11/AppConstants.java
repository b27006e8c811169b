/*
 * Holds app-wide codes and keys as public static fields that are not final, so any code can
 * reassign them, plus two enums of event names.
 */
package com.app.dream11.dream11;

public class AppConstants {
  public static String shareCode = "SS104";
  
  public static int haptikRequestCode = 403;
  
  public static String leagueCode = "LEC001";
  
  public static String snapshotCode = "SS105";
  
  public static String snapshotIdKey = "snapshotId";
  
  public static String messageCode = "MG1003";
  
  public static int requestCode = 114;
  
  public static String shortVideoCode = "A1003";
  
  public static String teamShareKey = "team_share";
  
  public static String fcPaymentStatus = "paymentStatus";
  
  /**
   * The fcPaymentStatus key joined to the value success by an equals sign.
   */
  public static String fcPaymentStatusSuccess = "paymentStatus=success";
  
  public enum EVENT_TRIGGER {
    team_create,
    free_league,
    paid_league;
  }
  
  public enum EventKeys {
    ID,
    CHANNEL_NAME,
    START_TIME,
    CT_PUSH_PROFILE;
  }
}
