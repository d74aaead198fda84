/*
 * Holds one user profile as a plain serializable bean, with nearly every value kept as text,
 * including counts, flags, dates and scores. Values go in either through the long all-argument
 * constructor or through the no-argument constructor followed by setters, and come out through the
 * matching getters. No method converts, validates or links one field to another, so any parsing or
 * consistency checking happens wherever the values are read. Several fields are not taken by the
 * long constructor and stay null until their setter runs. Instances share no state, and the only
 * order needed is to set a value before reading it.
 */
package com.zennolin.ixiuren.model.dao;

import com.zennolin.ixiuren.model.SubcribeBean;

import java.io.Serializable;

/**
 * Java serialization of a User writes every non-static field, subcribe included, so writing
 * succeeds only if the SubcribeBean held there, when non-null, is itself serializable.
 */
public class User implements Serializable{

    /**
     * Because this number is fixed, a stream written with fewer fields can still be read back, and
     * the fields it lacks come back as null or 0. Changing the number makes such streams fail to
     * read with InvalidClassException. Renaming a field means its stored value is not read back
     * into the new name.
     */
    private static final long serialVersionUID = -5246499362445063371L;

    /**
     * Like almost every field here, this is a nullable String with no format check, and no method
     * in the class relies on it being set.
     */
    private String zennolin_uid;      // 秀人UID
    private String nickname;        // 昵称
    private String domain;          // 用户个人主页域名
    private String avatar;          // 大头像
    /**
     * Flags such as this one, is_mutual, is_bind_email and is_subscribe are text like "0" or "1"
     * rather than boolean. Compare with "1".equals(value) so that a null flag reads as unset
     * instead of throwing.
     */
    private String is_follow;       // 是否已经关注该用户
    private String vantages;        //优惠券数量
    /**
     * Counts are kept as text, so arithmetic needs parsing first. Integer.parseInt("95300") gives
     * 95300, while parsing null or "" throws, so check before converting.
     */
    private String follower_count;  // "95300"
    private String taotu_count;     // 个人图集数量
    private String video_count;     // 个人视频数量
    /**
     * role_type and gender hold codes such as "2" and "0" as text, and nothing in this class gives
     * those codes a meaning or limits their range.
     */
    private String role_type;       // "2"
    private String gender;          // "0"
    private String following_count; // 关注的人数
    private String credits;         //"615"
    private String activity;       // 秀币
    private String contribution;    // 贡献值 "contribution": "1233607"
    private String role_subtype;    // ？ "0"
    /**
     * level and contribution_level are separate strings, and nothing here derives one from the
     * other or keeps them in step.
     */
    private String level;           // 用户等级？ "level": "3"
    private String province;
    private String city;
    /**
     * birth_day, birth_month and birth_year are independent strings. Nothing checks that together
     * they form a real date, so day "31" with month "2" is stored exactly as given.
     */
    private String birth_day;        // "1"
    private String birth_month;        // 生日？ ：月  1~12
    private String occupation;      // "occupation": "艺术家"
    private String validate_txt;    // 签名信息
    private String zodiac;          //星座 ；英文
    private String aboutme;         // 关于我
    /**
     * height and the bust, waist and hips fields that follow are plain text with no unit or range
     * check, so a value such as "60" is stored and returned unchanged.
     */
    private String height;          // 身高，"height": "60" cm
    private String degree;
    private String bust;            // 三围 ，"bust": "1"
    private String waist;
    private String hips;
    private String mblog_count;     // 用户微博数
    private String reward_count;
    private String subscribe_count;
    private String birth_year; //生日?
    /**
     * dateline is free text. Its format is not fixed here, so comparing or formatting it needs
     * parsing at the point of use.
     */
    private String dateline;    // 注册秀人日期
    private String follow_uid;  // 关注该用户的UID
    private String contribution_level; // 贡献值等级
    /**
     * Per the note beside it, this can be a single space. String.isEmpty() is false for " ", and
     * Integer.parseInt(" ") throws NumberFormatException, so trim before testing or parsing.
     */
    private String contributions; //未签到时显示一个空格
    /**
     * start_date and end_date are unrelated strings here. Nothing checks that the start comes
     * before the end, so an ordering check must parse both first.
     */
    private String start_date;    // "start_date": "2015-01-01",
    private String end_date;      // "end_date": "2015-01-14",
    private String contributions_total;  // "contributions_total": "0",
    private String rank_name;            // "rank_name": "0?-0?"
    private String project_count;        // 用户的企划数
    private String email;              // 用户邮箱
    private String bgimg;        // 用户主页背景图片
    private String mobile;            // 用户手机号码
    private String mobile_check;       // 检测状态？ "0" 是成功，否则失败
    /**
     * lefttime is text with no unit fixed by this class, so any countdown or arithmetic on it
     * belongs to the caller.
     */
    private String lefttime;
    private String subscribes_count;   // 用户关注的数量
    private String oauth;              // 用户状态
    private String is_bind_email;    // 是否绑定邮箱
    private String buy_type;
    private String is_default_password; // 是否使用默认密码
    private String is_branch_subscribe_open; // 是否已经开通秀享包
    private String qq;                      //  QQ 号
    private String sina_mblog_url;         //  新浪微博  url链接
    private String wechat;              // 微信号?
    private String is_mutual;           //  是否是相互关注

    private String is_subscribe;        // "0"?
    private String avatar_big;          //  用户大图
    private String buy_type_content;    //     "0" ? null?
    private String buy_type_from_content;
    private String im_token;                // im token
    private String last_online;
    // 明星独有属性 --->
    private String is_sign;                 // 是否签到 "is_sign": 1,
    /**
     * Nothing in the class ties these fields to a particular role_type. They are nullable strings
     * like the rest and are filled whether or not the user has that role.
     */
    private String xiuqiu;                  // 秀球
    private String xiuqiu_sign;             // 签到获得秀球
    private String credits_sign;            // 签约的额度
    private String vantages_sign;           // 发布专属小票的额度
    private String xiuqiu_fan_giving;       // 收到粉丝的秀球礼物
    private String xiuqiu_giving;           //  赠送的秀球礼物
    private String exchange_xiuqiu;         //　兑换的秀球礼物
    private String first_sign;              // 是否第一次签到   "first_sign": 0,
    private String xiuqiu_all;              //  总的秀球数

    /**
     * apply_type is stored as String although the sample beside it shows a bare number, so compare
     * it as text, for example "0".equals(apply_type).
     */
    private String apply_type;      //"apply_type": 0, 是状态
    private String is_have_account;//是否更新过账户信息 "is_have_account":1
    /**
     * apply_info keeps raw JSON text and is never parsed here. Reading its parts means parsing it
     * at the point of use, and null must be handled first.
     */
    private String apply_info; //申请过账户信息，返回json
    //信誉分和最近一次上报的位置和信息信用分获取时间
    private String credit_score;
    private String credit_score_time;

    /**
     * my_credits is one of the fields the long constructor does not take. It stays null until
     * setMy_credits is called.
     */
    private String my_credits;//我的余额"my_credits":"0"

    //上次执行申请bgm的时间
    private int last_apply_bgm_time;

    //拨打视频互动次数"interact_btn_type":2,
    private String interact_btn_type;

    //"is_can_video_call":1,当用户为判定为高信誉时 1 积分兑换显示发起视频 时，显示发起视频 0 否则，不显示
    private String is_can_video_call;
    //"is_sell_wx":1 分享包保底收益0  专属发售0
    private String is_sell_wx;



    /**
     * These four accessor pairs are the only way my_credits, interact_btn_type, is_can_video_call
     * and is_sell_wx get a value. An instance built through the long constructor returns null from
     * these getters until the matching setter runs.
     */
    public String getMy_credits() {
        return my_credits;
    }

    public void setMy_credits(String my_credits) {
        this.my_credits = my_credits;
    }

    public String getInteract_btn_type() {
        return interact_btn_type;
    }

    public void setInteract_btn_type(String interact_btn_type) {
        this.interact_btn_type = interact_btn_type;
    }

    public String getIs_can_video_call() {
        return is_can_video_call;
    }

    /**
     * is_can_video_call, like the other flags, holds text such as "1" or "0", so test it with
     * "1".equals(...) rather than parsing, which keeps a null value from throwing.
     */
    public void setIs_can_video_call(String is_can_video_call) {
        this.is_can_video_call = is_can_video_call;
    }

    public String getIs_sell_wx() {
        return is_sell_wx;
    }

    public void setIs_sell_wx(String is_sell_wx) {
        this.is_sell_wx = is_sell_wx;
    }

    /**
     * Assigns each argument to the field of the same name, in declaration order. Every parameter
     * is a positional String except the trailing int, so swapping two neighbouring arguments still
     * compiles and quietly stores values in the wrong fields. It does not set my_credits,
     * interact_btn_type, is_can_video_call, is_sell_wx, follower, taotus, subcribe or school.
     * Adding a parameter changes the signature, so every call site must change with it.
     */
    public User(String zennolin_uid, String nickname, String domain, String avatar, String is_follow, String vantages, String follower_count, String taotu_count, String video_count,
            String role_type, String gender, String following_count, String credits, String activity, String contribution, String role_subtype, String level, String province, String city,
            String birth_day, String birth_month, String occupation, String validate_txt, String zodiac, String aboutme, String height, String degree, String bust, String waist, String hips,
            String mblog_count, String reward_count, String subscribe_count, String birth_year, String dateline, String follow_uid, String contribution_level, String contributions, String start_date,
            String end_date, String contributions_total, String rank_name, String project_count, String email, String bgimg, String mobile, String mobile_check, String lefttime,
            String subscribes_count, String oauth, String is_bind_email, String buy_type, String is_default_password, String is_branch_subscribe_open, String qq, String sina_mblog_url,
            String wechat, String is_mutual, String is_subscribe, String avatar_big, String buy_type_content, String buy_type_from_content, String im_token, String last_online, String is_sign,
            String xiuqiu, String xiuqiu_sign, String credits_sign, String vantages_sign, String xiuqiu_fan_giving, String xiuqiu_giving, String exchange_xiuqiu, String first_sign,
            String xiuqiu_all, String apply_type, String is_have_account, String apply_info, String credit_score, String credit_score_time, int last_apply_bgm_time) {
        this.zennolin_uid = zennolin_uid;
        this.nickname = nickname;
        this.domain = domain;
        this.avatar = avatar;
        this.is_follow = is_follow;
        this.vantages = vantages;
        this.follower_count = follower_count;
        this.taotu_count = taotu_count;
        this.video_count = video_count;
        this.role_type = role_type;
        this.gender = gender;
        this.following_count = following_count;
        this.credits = credits;
        this.activity = activity;
        this.contribution = contribution;
        this.role_subtype = role_subtype;
        this.level = level;
        this.province = province;
        this.city = city;
        this.birth_day = birth_day;
        this.birth_month = birth_month;
        this.occupation = occupation;
        this.validate_txt = validate_txt;
        this.zodiac = zodiac;
        this.aboutme = aboutme;
        this.height = height;
        this.degree = degree;
        this.bust = bust;
        this.waist = waist;
        this.hips = hips;
        this.mblog_count = mblog_count;
        this.reward_count = reward_count;
        this.subscribe_count = subscribe_count;
        this.birth_year = birth_year;
        this.dateline = dateline;
        this.follow_uid = follow_uid;
        this.contribution_level = contribution_level;
        this.contributions = contributions;
        this.start_date = start_date;
        this.end_date = end_date;
        this.contributions_total = contributions_total;
        this.rank_name = rank_name;
        this.project_count = project_count;
        this.email = email;
        this.bgimg = bgimg;
        this.mobile = mobile;
        this.mobile_check = mobile_check;
        this.lefttime = lefttime;
        this.subscribes_count = subscribes_count;
        this.oauth = oauth;
        this.is_bind_email = is_bind_email;
        this.buy_type = buy_type;
        this.is_default_password = is_default_password;
        this.is_branch_subscribe_open = is_branch_subscribe_open;
        this.qq = qq;
        this.sina_mblog_url = sina_mblog_url;
        this.wechat = wechat;
        this.is_mutual = is_mutual;
        this.is_subscribe = is_subscribe;
        this.avatar_big = avatar_big;
        this.buy_type_content = buy_type_content;
        this.buy_type_from_content = buy_type_from_content;
        this.im_token = im_token;
        this.last_online = last_online;
        this.is_sign = is_sign;
        this.xiuqiu = xiuqiu;
        this.xiuqiu_sign = xiuqiu_sign;
        this.credits_sign = credits_sign;
        this.vantages_sign = vantages_sign;
        this.xiuqiu_fan_giving = xiuqiu_fan_giving;
        this.xiuqiu_giving = xiuqiu_giving;
        this.exchange_xiuqiu = exchange_xiuqiu;
        this.first_sign = first_sign;
        this.xiuqiu_all = xiuqiu_all;
        this.apply_type = apply_type;
        this.is_have_account = is_have_account;
        this.apply_info = apply_info;
        this.credit_score = credit_score;
        this.credit_score_time = credit_score_time;
        // last_apply_bgm_time is the only primitive argument. Passing 0 here cannot later be told
        // apart from the default 0 of an instance built without a value.
        this.last_apply_bgm_time = last_apply_bgm_time;
    }

    /**
     * Leaves every String and the SubcribeBean null and last_apply_bgm_time at 0. Fields are then
     * filled one at a time through setters, and any getter called before its setter returns null.
     */
    public User() {
		super();
	}

    /**
     * follower and taotus are declared below their accessors and are not taken by the long
     * constructor. They sit beside follower_count and taotu_count, but nothing keeps each pair in
     * step, so setting one leaves the other as it was.
     */
    public String getFollower() {
        return follower;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    private String follower;

    public String getTaotus() {
        return taotus;
    }

    public void setTaotus(String taotus) {
        this.taotus = taotus;
    }

    /**
     * taotus starts as null on every construction path, because neither constructor assigns it. It
     * holds a value only after setTaotus.
     */
    private String taotus;


    /**
     * subcribe is the only field of object type other than String. The getter hands back the
     * stored reference without copying, so this User and the caller share the same SubcribeBean
     * instance.
     */
    public SubcribeBean getSubcribe() {
        return subcribe;
    }

    /**
     * The setter stores the given reference as is, null included. A later change to that object by
     * the caller is therefore seen through getSubcribe.
     */
    public void setSubcribe(SubcribeBean subcribe) {
        this.subcribe = subcribe;
    }

    private SubcribeBean subcribe;

    /**
     * From here on the getters and setters are plain field reads and writes. They do no trimming,
     * defaulting or null check, so a setter given null stores null and the matching getter returns
     * it.
     */
    public String getZennolin_uid() {
        return zennolin_uid;
    }

    public void setZennolin_uid(String zennolin_uid) {
        this.zennolin_uid = zennolin_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getVantages() {
		return vantages;
	}

	public void setVantages(String vantages) {
		this.vantages = vantages;
	}

	public String getFollower_count() {
        return follower_count;
    }

    /**
     * The setter takes text, so storing an increased count means parsing, adding and converting
     * back. For example "95300" parses to 95300, plus 1 gives 95301, stored as "95301".
     */
    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    public String getTaotu_count() {
        return taotu_count;
    }

    public void setTaotu_count(String taotu_count) {
        this.taotu_count = taotu_count;
    }

    public String getVideo_count() {
        return video_count;
    }

    public void setVideo_count(String video_count) {
        this.video_count = video_count;
    }

    public String getRole_type() {
        return role_type;
    }

    public void setRole_type(String role_type) {
        this.role_type = role_type;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFollowing_count() {
        return following_count;
    }

    public void setFollowing_count(String following_count) {
        this.following_count = following_count;
    }

    /**
     * credits, my_credits and credits_sign are three separate strings. None is computed from
     * another here, so updating one leaves the others unchanged.
     */
    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public String getRole_subtype() {
        return role_subtype;
    }

    public void setRole_subtype(String role_subtype) {
        this.role_subtype = role_subtype;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirth_day() {
        return birth_day;
    }

    public void setBirth_day(String birth_day) {
        this.birth_day = birth_day;
    }

    public String getBirth_month() {
        return birth_month;
    }

    public void setBirth_month(String birth_month) {
        this.birth_month = birth_month;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getValidate_txt() {
        return validate_txt;
    }

    public void setValidate_txt(String validate_txt) {
        this.validate_txt = validate_txt;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getAboutme() {
        return aboutme;
    }

    public void setAboutme(String aboutme) {
        this.aboutme = aboutme;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getBust() {
        return bust;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public String getHips() {
        return hips;
    }

    public void setHips(String hips) {
        this.hips = hips;
    }

    /**
     * mblog_count, reward_count, subscribe_count and subscribes_count are independent text counts.
     * The two similar subscribe counts are stored separately, and nothing makes them agree.
     */
    public String getMblog_count() {
        return mblog_count;
    }

    public void setMblog_count(String mblog_count) {
        this.mblog_count = mblog_count;
    }

    public String getReward_count() {
        return reward_count;
    }

    public void setReward_count(String reward_count) {
        this.reward_count = reward_count;
    }

    public String getSubscribe_count() {
        return subscribe_count;
    }

    public void setSubscribe_count(String subscribe_count) {
        this.subscribe_count = subscribe_count;
    }

    public String getBirth_year() {
        return birth_year;
    }

    public void setBirth_year(String birth_year) {
        this.birth_year = birth_year;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getFollow_uid() {
        return follow_uid;
    }

    public void setFollow_uid(String follow_uid) {
        this.follow_uid = follow_uid;
    }

    public String getContribution_level() {
        return contribution_level;
    }

    public void setContribution_level(String contribution_level) {
        this.contribution_level = contribution_level;
    }

    /**
     * Because this value may be a single space, check it with trim().isEmpty() rather than
     * isEmpty(). Otherwise a blank entry counts as present, and parsing it throws.
     */
    public String getContributions() {
        return contributions;
    }

    public void setContributions(String contributions) {
        this.contributions = contributions;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    /**
     * contributions_total is stored separately from contributions and contribution, and no method
     * here sums or checks them against each other.
     */
    public String getContributions_total() {
        return contributions_total;
    }

    public void setContributions_total(String contributions_total) {
        this.contributions_total = contributions_total;
    }

    public String getRank_name() {
        return rank_name;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public String getProject_count() {
        return project_count;
    }

    public void setProject_count(String project_count) {
        this.project_count = project_count;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * mobile_check is a status code held as text, so compare it with String.equals rather than ==.
     * Two equal strings need not be the same object.
     */
    public String getMobile_check() {
        return mobile_check;
    }

    public void setMobile_check(String mobile_check) {
        this.mobile_check = mobile_check;
    }

    public String getLefttime() {
        return lefttime;
    }

    public void setLefttime(String lefttime) {
        this.lefttime = lefttime;
    }

    public String getSubscribes_count() {
        return subscribes_count;
    }

    public void setSubscribes_count(String subscribes_count) {
        this.subscribes_count = subscribes_count;
    }

    public String getOauth() {
        return oauth;
    }

    public void setOauth(String oauth) {
        this.oauth = oauth;
    }

    public String getIs_bind_email() {
        return is_bind_email;
    }

    public void setIs_bind_email(String is_bind_email) {
        this.is_bind_email = is_bind_email;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    /**
     * is_default_password follows the same text-flag convention as the other is_ fields, so null,
     * "0" and "1" are all possible values.
     */
    public String getIs_default_password() {
        return is_default_password;
    }

    public void setIs_default_password(String is_default_password) {
        this.is_default_password = is_default_password;
    }

    public String getIs_branch_subscribe_open() {
        return is_branch_subscribe_open;
    }

    public void setIs_branch_subscribe_open(String is_branch_subscribe_open) {
        this.is_branch_subscribe_open = is_branch_subscribe_open;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSina_mblog_url() {
        return sina_mblog_url;
    }

    public void setSina_mblog_url(String sina_mblog_url) {
        this.sina_mblog_url = sina_mblog_url;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getIs_mutual() {
        return is_mutual;
    }

    public void setIs_mutual(String is_mutual) {
        this.is_mutual = is_mutual;
    }

    public String getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(String is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public String getAvatar_big() {
        return avatar_big;
    }

    public void setAvatar_big(String avatar_big) {
        this.avatar_big = avatar_big;
    }

    public String getBuy_type_content() {
        return buy_type_content;
    }

    public void setBuy_type_content(String buy_type_content) {
        this.buy_type_content = buy_type_content;
    }

    public String getBuy_type_from_content() {
        return buy_type_from_content;
    }

    public void setBuy_type_from_content(String buy_type_from_content) {
        this.buy_type_from_content = buy_type_from_content;
    }

    /**
     * im_token is returned exactly as stored, with no check that it is present or well formed, so
     * callers must handle null before using it.
     */
    public String getIm_token() {
        return im_token;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public String getLast_online() {
        return last_online;
    }

    public void setLast_online(String last_online) {
        this.last_online = last_online;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getXiuqiu() {
        return xiuqiu;
    }

    public void setXiuqiu(String xiuqiu) {
        this.xiuqiu = xiuqiu;
    }

    public String getXiuqiu_sign() {
        return xiuqiu_sign;
    }

    public void setXiuqiu_sign(String xiuqiu_sign) {
        this.xiuqiu_sign = xiuqiu_sign;
    }

    public String getCredits_sign() {
        return credits_sign;
    }

    public void setCredits_sign(String credits_sign) {
        this.credits_sign = credits_sign;
    }

    public String getVantages_sign() {
		return vantages_sign;
	}

	public void setVantages_sign(String vantages_sign) {
		this.vantages_sign = vantages_sign;
	}

	public String getXiuqiu_fan_giving() {
        return xiuqiu_fan_giving;
    }

    public void setXiuqiu_fan_giving(String xiuqiu_fan_giving) {
        this.xiuqiu_fan_giving = xiuqiu_fan_giving;
    }

    public String getXiuqiu_giving() {
        return xiuqiu_giving;
    }

    public void setXiuqiu_giving(String xiuqiu_giving) {
        this.xiuqiu_giving = xiuqiu_giving;
    }

    public String getExchange_xiuqiu() {
        return exchange_xiuqiu;
    }

    public void setExchange_xiuqiu(String exchange_xiuqiu) {
        this.exchange_xiuqiu = exchange_xiuqiu;
    }

    public String getFirst_sign() {
        return first_sign;
    }

    public void setFirst_sign(String first_sign) {
        this.first_sign = first_sign;
    }

    /**
     * xiuqiu_all is stored on its own, apart from xiuqiu, xiuqiu_sign and the giving and exchange
     * fields. Nothing here adds them up, so it can disagree with them if only some are updated.
     */
    public String getXiuqiu_all() {
        return xiuqiu_all;
    }

    public void setXiuqiu_all(String xiuqiu_all) {
        this.xiuqiu_all = xiuqiu_all;
    }

    /**
     * Returns the JSON text unparsed. Each read needs its own parse, and a null or malformed value
     * surfaces only at that point.
     */
    public String getApply_info() {
        return apply_info;
    }

    public void setApply_info(String apply_info) {
        this.apply_info = apply_info;
    }

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public String getIs_have_account() {
        return is_have_account;
    }

    public void setIs_have_account(String is_have_account) {
        this.is_have_account = is_have_account;
    }

    public String getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(String credit_score) {
        this.credit_score = credit_score;
    }

    public String getCredit_score_time() {
        return credit_score_time;
    }

    public void setCredit_score_time(String credit_score_time) {
        this.credit_score_time = credit_score_time;
    }

    /**
     * Returns 0 both when the value was never set and when 0 was set explicitly, because an int
     * field cannot hold null.
     */
    public int getLast_apply_bgm_time() {
        return last_apply_bgm_time;
    }

    /**
     * Takes an int, so a value that arrives as text must be parsed by the caller first. The unit
     * of this time is not fixed anywhere in this class.
     */
    public void setLast_apply_bgm_time(int last_apply_bgm_time) {
        this.last_apply_bgm_time = last_apply_bgm_time;
    }

    /**
     * school lies outside the long constructor, like follower and taotus, so it stays null until
     * setSchool is called. Reading a serialized stream that lacks it also leaves it null.
     */
    private String school; // 学校

    public String getSchool() {
        return school;
    }

    /**
     * The setter stores the value without trimming or length checks, the same as every other
     * String setter in the class.
     */
    public void setSchool(String school) {
        this.school = school;
    }
}
