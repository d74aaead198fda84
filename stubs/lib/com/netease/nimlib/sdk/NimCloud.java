/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk) and its cloud, which can't be had here.
 * Not an SDK class: it is the whole IM service, in memory in the app's process. Every account's
 * sessions, recent contacts, teams, members and black lists live here; the app's process is signed
 * in as one account (login), and NIMClient.getService hands out this object as each service of
 * that account. The host and the app's server stand-in act for the other accounts with
 * registerUser, sendMessageAs and the team calls, as the real server side would.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NimCloud implements MsgService, MsgServiceObserve, TeamService, TeamServiceObserver,
    FriendService, UserService {

  private static final NimCloud INSTANCE = new NimCloud();

  private final Map<String, UserInfo> users = new HashMap<>();
  private final Map<String, Map<String, Session>> sessions = new HashMap<>();
  private final Map<String, Set<String>> blackLists = new HashMap<>();
  private final Map<String, TeamImpl> teams = new LinkedHashMap<>();
  private final Map<String, Map<String, Member>> members = new HashMap<>();
  private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
  private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
  private final List<Observer<RecentContact>> recentDeletedObservers = new ArrayList<>();
  private final List<Observer<List<Team>>> teamObservers = new ArrayList<>();
  private final List<Observer<List<TeamMember>>> memberUpdateObservers = new ArrayList<>();
  private final List<Observer<List<TeamMember>>> memberRemoveObservers = new ArrayList<>();
  private String account;
  private String chattingKey;
  private long lastTime;

  public static NimCloud get() {
    return INSTANCE;
  }

  // ---- the service side: accounts, the process's sign-in, sending as another account ----

  /** Forgets every account, message, team and observer. */
  public synchronized void reset() {
    users.clear();
    sessions.clear();
    blackLists.clear();
    teams.clear();
    members.clear();
    receiveObservers.clear();
    recentObservers.clear();
    recentDeletedObservers.clear();
    teamObservers.clear();
    memberUpdateObservers.clear();
    memberRemoveObservers.clear();
    account = null;
    chattingKey = null;
  }

  public synchronized void registerUser(String account, String name, String avatar) {
    users.put(account, new UserInfo(account, name, avatar));
  }

  /** Signs this process in as the account. */
  public synchronized void login(String account) {
    this.account = account;
    chattingKey = null;
  }

  public synchronized String account() {
    return account;
  }

  /** Sends a message (made by MessageBuilder) as another account. */
  public void sendMessageAs(String from, IMMessage msg) {
    dispatch(from, (Msg) msg);
  }

  /** Any account's copy of a session, oldest first. */
  public synchronized List<IMMessage> history(String owner, String sessionId,
      SessionTypeEnum type) {
    Session session = sessionsOf(owner).get(key(sessionId, type));
    return session == null ? new ArrayList<IMMessage>() : new ArrayList<IMMessage>(session.msgs);
  }

  public synchronized IMMessage newMessage(String sessionId, SessionTypeEnum type,
      MsgTypeEnum msgType, String content, MsgAttachment attachment) {
    Msg msg = new Msg();
    msg.uuid = UUID.randomUUID().toString();
    msg.sessionId = sessionId;
    msg.sessionType = type;
    msg.msgType = msgType;
    msg.content = content;
    msg.attachment = attachment;
    msg.from = account;
    msg.direct = MsgDirectionEnum.Out;
    return msg;
  }

  public void createTeam(String tid, String name, String owner, List<String> accounts) {
    synchronized (this) {
      TeamImpl team = new TeamImpl();
      team.id = tid;
      team.name = name;
      team.creator = owner;
      teams.put(tid, team);
      members.put(tid, new LinkedHashMap<String, Member>());
      members.get(tid).put(owner, new Member(tid, owner, TeamMemberType.Owner));
    }
    addMembers(tid, accounts);
    final Team team = queryTeamBlock(tid);
    if (involves(tid, null)) {
      post(teamObservers, Collections.singletonList(team));
    }
  }

  public void addMembers(String tid, List<String> accounts) {
    List<TeamMember> added = new ArrayList<>();
    synchronized (this) {
      for (String member : accounts) {
        if (!members.get(tid).containsKey(member)) {
          Member m = new Member(tid, member, TeamMemberType.Normal);
          members.get(tid).put(member, m);
          added.add(m);
        }
      }
    }
    if (!added.isEmpty() && involves(tid, null)) {
      post(memberUpdateObservers, added);
    }
  }

  public void removeMember(String tid, String member) {
    Member removed;
    synchronized (this) {
      removed = members.get(tid).remove(member);
    }
    if (removed != null && involves(tid, member)) {
      post(memberRemoveObservers, Collections.<TeamMember>singletonList(removed));
    }
  }

  public void setMemberType(String tid, String member, TeamMemberType type) {
    Member m;
    synchronized (this) {
      m = members.get(tid).get(member);
      m.type = type;
    }
    if (involves(tid, null)) {
      post(memberUpdateObservers, Collections.<TeamMember>singletonList(m));
    }
  }

  // ---- MsgService ----

  @Override public void sendMessage(IMMessage msg, boolean resend) {
    // The resend flag is ignored in this stub, unlike the SDK, which uses it to mark a new attempt
    // at a message that failed to send; here each call is handled as a fresh send.
    dispatch(account(), (Msg) msg);
  }

  @Override public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
    List<IMMessage> found = new ArrayList<>();
    for (Session session : sessionsOf(account).values()) {
      for (Msg msg : session.msgs) {
        if (uuids.contains(msg.uuid)) {
          found.add(msg);
        }
      }
    }
    return found;
  }

  @Override public List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum type) {
    return history(account(), sessionId, type);
  }

  @Override public synchronized List<RecentContact> queryRecentContactsBlock() {
    List<RecentContact> list = new ArrayList<>();
    for (Session session : sessionsOf(account).values()) {
      if (session.inRecent && !session.msgs.isEmpty()) {
        list.add(session.recent());
      }
    }
    Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
    return list;
  }

  @Override public void deleteRecentContact(RecentContact recent) {
    synchronized (this) {
      Session session = sessionsOf(account).get(key(recent.getContactId(), recent.getSessionType()));
      if (session == null) {
        return;
      }
      session.inRecent = false;
      session.unread = 0;
    }
    post(recentDeletedObservers, recent);
  }

  @Override public void clearUnreadCount(String sessionId, SessionTypeEnum type) {
    RecentContact changed = null;
    synchronized (this) {
      Session session = sessionsOf(account).get(key(sessionId, type));
      if (session != null && session.unread > 0) {
        session.unread = 0;
        changed = session.recent();
      }
    }
    if (changed != null) {
      post(recentObservers, Collections.singletonList(changed));
    }
  }

  @Override public synchronized int getTotalUnreadCount() {
    int total = 0;
    for (Session session : sessionsOf(account).values()) {
      total += session.inRecent ? session.unread : 0;
    }
    return total;
  }

  @Override public synchronized void setChattingAccount(String sessionId, SessionTypeEnum type) {
    chattingKey = MSG_CHATTING_ACCOUNT_NONE.equals(sessionId) ? null : key(sessionId, type);
  }

  // ---- MsgServiceObserve ----

  @Override public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer,
      boolean register) {
    observe(receiveObservers, observer, register);
  }

  @Override public synchronized void observeRecentContact(Observer<List<RecentContact>> observer,
      boolean register) {
    observe(recentObservers, observer, register);
  }

  @Override public synchronized void observeRecentContactDeleted(Observer<RecentContact> observer,
      boolean register) {
    observe(recentDeletedObservers, observer, register);
  }

  // ---- TeamService, TeamServiceObserver ----

  @Override public synchronized Team queryTeamBlock(String teamId) {
    return teams.get(teamId);
  }

  @Override public synchronized List<Team> queryTeamListBlock() {
    List<Team> list = new ArrayList<>();
    for (TeamImpl team : teams.values()) {
      if (members.get(team.id).containsKey(account)) {
        list.add(team);
      }
    }
    return list;
  }

  @Override public synchronized List<TeamMember> queryMemberListBlock(String teamId) {
    Map<String, Member> of = members.get(teamId);
    return of == null ? new ArrayList<TeamMember>() : new ArrayList<TeamMember>(of.values());
  }

  @Override public synchronized TeamMember queryTeamMemberBlock(String teamId, String member) {
    Map<String, Member> of = members.get(teamId);
    return of == null ? null : of.get(member);
  }

  @Override public synchronized void observeTeamUpdate(Observer<List<Team>> observer,
      boolean register) {
    observe(teamObservers, observer, register);
  }

  @Override public synchronized void observeMemberUpdate(Observer<List<TeamMember>> observer,
      boolean register) {
    observe(memberUpdateObservers, observer, register);
  }

  @Override public synchronized void observeMemberRemove(Observer<List<TeamMember>> observer,
      boolean register) {
    observe(memberRemoveObservers, observer, register);
  }

  // ---- FriendService, UserService ----

  @Override public synchronized void addToBlackList(String other) {
    blackListOf(account).add(other);
  }

  @Override public synchronized void removeFromBlackList(String other) {
    blackListOf(account).remove(other);
  }

  @Override public synchronized boolean isInBlackList(String other) {
    return blackListOf(account).contains(other);
  }

  @Override public synchronized List<String> getBlackList() {
    return new ArrayList<>(blackListOf(account));
  }

  @Override public synchronized NimUserInfo getUserInfo(String other) {
    return users.get(other);
  }

  // ---- inside ----

  private void dispatch(String from, Msg msg) {
    List<IMMessage> received = new ArrayList<>();
    List<RecentContact> changed = new ArrayList<>();
    synchronized (this) {
      msg.from = from;
      msg.direct = MsgDirectionEnum.Out;
      msg.time = Math.max(System.currentTimeMillis(), lastTime + 1);
      lastTime = msg.time;
      Set<String> owners = new LinkedHashSet<>();
      owners.add(from);
      if (msg.sessionType == SessionTypeEnum.P2P) {
        owners.add(msg.sessionId);
      } else if (members.containsKey(msg.sessionId)) {
        owners.addAll(members.get(msg.sessionId).keySet());
      }
      for (String owner : owners) {
        boolean own = owner.equals(from);
        if (!own && blackListOf(owner).contains(from)) {
          continue;
        }
        Msg copy = own ? msg : msg.copyFor(
            msg.sessionType == SessionTypeEnum.P2P ? from : msg.sessionId);
        Session session = session(owner, copy.sessionId, copy.sessionType);
        session.msgs.add(copy);
        session.inRecent = true;
        boolean reading = owner.equals(account) && key(copy.sessionId, copy.sessionType)
            .equals(chattingKey);
        if (!own && !reading) {
          session.unread++;
        }
        if (owner.equals(account)) {
          changed.add(session.recent());
          if (!own) {
            received.add(copy);
          }
        }
      }
    }
    if (!received.isEmpty()) {
      post(receiveObservers, received);
    }
    if (!changed.isEmpty()) {
      post(recentObservers, changed);
    }
  }

  private synchronized boolean involves(String tid, String removed) {
    return account != null && (account.equals(removed) || members.get(tid).containsKey(account));
  }

  private <T> void post(final List<Observer<T>> observers, final T event) {
    synchronized (this) {
      if (observers.isEmpty()) {
        return;
      }
    }
    new Handler(Looper.getMainLooper()).post(() -> {
      List<Observer<T>> now;
      synchronized (NimCloud.this) {
        now = new ArrayList<>(observers);
      }
      for (Observer<T> observer : now) {
        observer.onEvent(event);
      }
    });
  }

  private static <T> void observe(List<T> observers, T observer, boolean register) {
    observers.remove(observer);
    if (register) {
      observers.add(observer);
    }
  }

  private static String key(String sessionId, SessionTypeEnum type) {
    return type + ":" + sessionId;
  }

  private Map<String, Session> sessionsOf(String owner) {
    Map<String, Session> of = sessions.get(owner);
    if (of == null) {
      of = new HashMap<>();
      sessions.put(owner, of);
    }
    return of;
  }

  private Session session(String owner, String sessionId, SessionTypeEnum type) {
    Session session = sessionsOf(owner).get(key(sessionId, type));
    if (session == null) {
      session = new Session(sessionId, type);
      sessionsOf(owner).put(key(sessionId, type), session);
    }
    return session;
  }

  private Set<String> blackListOf(String owner) {
    Set<String> list = blackLists.get(owner);
    if (list == null) {
      list = new LinkedHashSet<>();
      blackLists.put(owner, list);
    }
    return list;
  }

  private static class Session {
    final String id;
    final SessionTypeEnum type;
    final List<Msg> msgs = new ArrayList<>();
    int unread;
    boolean inRecent;

    Session(String id, SessionTypeEnum type) {
      this.id = id;
      this.type = type;
    }

    RecentContact recent() {
      Recent recent = new Recent();
      recent.contactId = id;
      recent.type = type;
      recent.last = msgs.get(msgs.size() - 1);
      recent.unread = unread;
      return recent;
    }
  }

  private static class Recent implements RecentContact {
    String contactId;
    SessionTypeEnum type;
    Msg last;
    int unread;

    @Override public String getContactId() {
      return contactId;
    }

    @Override public SessionTypeEnum getSessionType() {
      return type;
    }

    @Override public String getRecentMessageId() {
      return last.uuid;
    }

    @Override public String getFromAccount() {
      return last.from;
    }

    @Override public MsgTypeEnum getMsgType() {
      return last.msgType;
    }

    @Override public String getContent() {
      return last.content;
    }

    @Override public MsgAttachment getAttachment() {
      return last.attachment;
    }

    @Override public long getTime() {
      return last.time;
    }

    @Override public int getUnreadCount() {
      return unread;
    }
  }

  private static class Msg implements IMMessage {
    String uuid;
    String sessionId;
    SessionTypeEnum sessionType;
    MsgTypeEnum msgType;
    String content;
    MsgAttachment attachment;
    String from;
    MsgDirectionEnum direct;
    long time;
    Map<String, Object> remoteExtension;

    Msg copyFor(String sessionId) {
      Msg copy = new Msg();
      copy.uuid = uuid;
      copy.sessionId = sessionId;
      copy.sessionType = sessionType;
      copy.msgType = msgType;
      copy.content = content;
      copy.attachment = attachment;
      copy.from = from;
      copy.direct = MsgDirectionEnum.In;
      copy.time = time;
      copy.remoteExtension = remoteExtension;
      return copy;
    }

    @Override public String getUuid() {
      return uuid;
    }

    @Override public String getSessionId() {
      return sessionId;
    }

    @Override public SessionTypeEnum getSessionType() {
      return sessionType;
    }

    @Override public MsgTypeEnum getMsgType() {
      return msgType;
    }

    @Override public String getContent() {
      return content;
    }

    @Override public MsgAttachment getAttachment() {
      return attachment;
    }

    @Override public String getFromAccount() {
      return from;
    }

    @Override public MsgDirectionEnum getDirect() {
      return direct;
    }

    @Override public long getTime() {
      return time;
    }

    @Override public Map<String, Object> getRemoteExtension() {
      return remoteExtension;
    }

    @Override public void setRemoteExtension(Map<String, Object> extension) {
      remoteExtension = extension;
    }
  }

  private static class TeamImpl implements Team {
    String id;
    String name;
    String creator;

    @Override public String getId() {
      return id;
    }

    @Override public String getName() {
      return name;
    }

    @Override public String getCreator() {
      return creator;
    }

    @Override public int getMemberCount() {
      Map<String, Member> of = INSTANCE.members.get(id);
      return of == null ? 0 : of.size();
    }
  }

  private static class Member implements TeamMember {
    final String tid;
    final String account;
    TeamMemberType type;
    String nick;

    Member(String tid, String account, TeamMemberType type) {
      this.tid = tid;
      this.account = account;
      this.type = type;
    }

    @Override public String getTid() {
      return tid;
    }

    @Override public String getAccount() {
      return account;
    }

    @Override public TeamMemberType getType() {
      return type;
    }

    @Override public String getTeamNick() {
      return nick;
    }
  }

  private static class UserInfo implements NimUserInfo {
    final String account;
    final String name;
    final String avatar;

    UserInfo(String account, String name, String avatar) {
      this.account = account;
      this.name = name;
      this.avatar = avatar;
    }

    @Override public String getAccount() {
      return account;
    }

    @Override public String getName() {
      return name;
    }

    @Override public String getAvatar() {
      return avatar;
    }
  }

  // ---- the service side, continued: a team's name and a member's nickname in it ----

  public void updateTeamName(String tid, String name) {
    Team team;
    synchronized (this) {
      teams.get(tid).name = name;
      team = teams.get(tid);
    }
    if (involves(tid, null)) {
      post(teamObservers, Collections.singletonList(team));
    }
  }

  public void setMemberNick(String tid, String member, String nick) {
    Member m;
    synchronized (this) {
      m = members.get(tid).get(member);
      m.nick = nick;
    }
    if (involves(tid, null)) {
      post(memberUpdateObservers, Collections.<TeamMember>singletonList(m));
    }
  }
}
