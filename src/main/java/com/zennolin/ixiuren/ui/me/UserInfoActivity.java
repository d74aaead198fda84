package com.zennolin.ixiuren.ui.me;

/**
 * Placeholder for a user's page, written in the 精选 issue; only the event the reward screen posts
 * is here. The 精选 issue's UserInfoActivity replaces this file.
 */
public class UserInfoActivity {

  /** Posted after a reward: the user's page loads again. */
  public static class RefreshEvent {
  }
}
