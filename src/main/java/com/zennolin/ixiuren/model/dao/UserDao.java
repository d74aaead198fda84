package com.zennolin.ixiuren.model.dao;

/**
 * Local table of users. Injected into the credits screen, which does not use it, so it has no
 * members.
 */
public class UserDao {
}
