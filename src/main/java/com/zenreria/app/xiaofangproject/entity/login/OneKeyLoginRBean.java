/*
 * Pairs an int type with a nested user record. getUser returns the same UserBean reference that
 * setUser stored, and it is null until set. The static nested UserBean holds account, region and
 * profile fields, mostly Strings plus a few ints, through plain accessors with no validation,
 * conversion or derived values. The outer type and the inner UserBean type are separate fields,
 * and setting one never changes the other.
 */
package com.zenreria.app.xiaofangproject.entity.login;

public class OneKeyLoginRBean {

    private int type;
    /**
     * Null until setUser runs, so a caller must check it before reading any user field.
     */
    private UserBean user;

    public int getType() {
        return type;
    }

    public UserBean getUser() {
        return user;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static, so a UserBean holds no reference to the outer bean and can be built and passed
     * around on its own.
     */
    public static class UserBean {

        /**
         * accessToken and token are two independent fields; setting one leaves the other as it
         * was.
         */
        private String accessToken;
        /**
         * appType, cityId, isSign, sex and the inner type are ints that default to 0 when never
         * set, and nothing here restricts their range.
         */
        private int appType;
        private int cityId;
        private String code;
        private String createTime;
        private String habit;
        /**
         * An int, unlike the long ids in the product and order beans, so it cannot hold values
         * above Integer.MAX_VALUE.
         */
        private int id;
        /**
         * An int rather than a boolean, so any int value is stored as given and none is mapped to
         * true or false.
         */
        private int isSign;
        private String key;
        private String level;
        private String mac;
        private String name;
        /**
         * Like every String field here, it is stored and returned exactly as given, with no
         * transformation.
         */
        private String password;
        private String phone;
        /**
         * The getter and setter use this same spelling, so any code that looks the field up by
         * name must use it too.
         */
        private String proviceId;
        private int sex;
        private String signature;
        /**
         * The three tier levels each keep an id and a name as separate Strings, and nothing here
         * checks that an id matches its name.
         */
        private String tierOneId;
        private String tierOneName;
        private String tierThreeId;
        private String tierThreeName;
        private String tierTwoId;
        private String tierTwoName;
        /**
         * time, createTime and updateTime are plain Strings; none is parsed or compared here.
         */
        private String time;
        private String token;
        /**
         * Separate from the outer bean's type field; the two can differ.
         */
        private int type;
        private String updateTime;
        private String userImg;
        private String verCode;
        private String wechat;
        private String zoneId;

        public String getAccessToken() {
            return accessToken;
        }

        public int getAppType() {
            return appType;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCode() {
            return code;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHabit() {
            return habit;
        }

        public int getId() {
            return id;
        }

        public int getIsSign() {
            return isSign;
        }

        public String getKey() {
            return key;
        }

        public String getLevel() {
            return level;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }

        public String getProviceId() {
            return proviceId;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getTierOneId() {
            return tierOneId;
        }

        public String getTierOneName() {
            return tierOneName;
        }

        public String getTierThreeId() {
            return tierThreeId;
        }

        public String getTierThreeName() {
            return tierThreeName;
        }

        public String getTierTwoId() {
            return tierTwoId;
        }

        public String getTierTwoName() {
            return tierTwoName;
        }

        public String getTime() {
            return time;
        }

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getVerCode() {
            return verCode;
        }

        public String getWechat() {
            return wechat;
        }

        public String getZoneId() {
            return zoneId;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHabit(String habit) {
            this.habit = habit;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProviceId(String proviceId) {
            this.proviceId = proviceId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setTierOneId(String tierOneId) {
            this.tierOneId = tierOneId;
        }

        public void setTierOneName(String tierOneName) {
            this.tierOneName = tierOneName;
        }

        public void setTierThreeId(String tierThreeId) {
            this.tierThreeId = tierThreeId;
        }

        public void setTierThreeName(String tierThreeName) {
            this.tierThreeName = tierThreeName;
        }

        public void setTierTwoId(String tierTwoId) {
            this.tierTwoId = tierTwoId;
        }

        public void setTierTwoName(String tierTwoName) {
            this.tierTwoName = tierTwoName;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public void setVerCode(String verCode) {
            this.verCode = verCode;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }
    }
}
