package com.zennolin.ixiuren.im.reminder;

/**
 * Keeps the number of unread messages of the recent contacts.
 */
public class ReminderManager {

  private static final ReminderManager INSTANCE = new ReminderManager();

  private int sessionUnreadNum;

  public static ReminderManager getInstance() {
    return INSTANCE;
  }

  public void updateSessionUnreadNum(int unreadNum) {
    sessionUnreadNum = unreadNum;
  }

  public int getSessionUnreadNum() {
    return sessionUnreadNum;
  }
}
