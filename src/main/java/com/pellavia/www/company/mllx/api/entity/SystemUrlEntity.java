/*
 * Carries a set of string settings, mostly named as URLs and policy texts, plus a nested
 * ReportData that holds two lists of strings. Every field starts null and is filled only through
 * its setter. Every getter hands back the stored reference without copying, so a caller that
 * changes the ReportData or one of its lists changes this entity too. Both classes implement
 * Serializable, so the whole object graph can be written by Java serialization as long as the
 * assigned lists are themselves serializable.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and copies serialized before the change can no
 * longer be read back.
 */
public class SystemUrlEntity implements Serializable{

    private String convenience;
    /**
     * Stays null unless set, so a caller reading getReport().getNews() must check for null at both
     * levels.
     */
    private ReportData report;
    private String baoliao;
    private String bianming;
    private String privacyPolicyText;
    private String userAgreement;
    private String privacyPolicy;
    private String zhengwu;
    private String activity;
    private String yqhyurl;
    private String advurl;
    private String goldUrl;
    private String integralShop;
    private String shopUrl;

    public String getConvenience() {
        return convenience;
    }

    public void setConvenience(String convenience) {
        this.convenience = convenience;
    }

    public ReportData getReport() {
        return report;
    }

    public void setReport(ReportData report) {
        this.report = report;
    }

    public String getBaoliao() {
        return baoliao;
    }

    public void setBaoliao(String baoliao) {
        this.baoliao = baoliao;
    }

    public String getBianming() {
        return bianming;
    }

    public void setBianming(String bianming) {
        this.bianming = bianming;
    }

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    public void setPrivacyPolicyText(String privacyPolicyText) {
        this.privacyPolicyText = privacyPolicyText;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getZhengwu() {
        return zhengwu;
    }

    public void setZhengwu(String zhengwu) {
        this.zhengwu = zhengwu;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getYqhyurl() {
        return yqhyurl;
    }

    public void setYqhyurl(String yqhyurl) {
        this.yqhyurl = yqhyurl;
    }

    public String getAdvurl() {
        return advurl;
    }

    public void setAdvurl(String advurl) {
        this.advurl = advurl;
    }

    public String getGoldUrl() {
        return goldUrl;
    }

    public void setGoldUrl(String goldUrl) {
        this.goldUrl = goldUrl;
    }

    public String getIntegralShop() {
        return integralShop;
    }

    public void setIntegralShop(String integralShop) {
        this.integralShop = integralShop;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    /**
     * Static nested, so it can be built on its own without an enclosing SystemUrlEntity. It must
     * stay Serializable for the report field to serialize.
     */
    public static class ReportData implements Serializable {

        private List<String> comments;
        private List<String> news;

        public List<String> getNews() {
            return news;
        }

        public void setNews(List<String> news) {
            this.news = news;
        }

        public List<String> getComments() {
            return comments;
        }

        /**
         * Stores the given list as is: null and an empty list are both kept, and later edits by
         * the caller show through here.
         */
        public void setComments(List<String> comments) {
            this.comments = comments;
        }
    }
}
