/*
 * Holds one project record as thirteen string properties with matching get/set pairs, doing no
 * parsing or validation. Every value, including the id and all times, stays a String and is null
 * until set.
 */
package com.pellavia.www.company.mllx.api.entity;

public class VolunteerProjectEntity {

    private String p_addtime;
    private String project_linkman;
    private String project_publisherrealname;
    private String project_content;
    private String project_qrcode;
    /**
     * The id is a String, so ids must be compared with equals rather than ==.
     */
    private String project_id;
    private String project_name;
    private String project_introduction;
    /**
     * project_starttime, project_endtime, project_stime and p_addtime are kept as raw strings.
     * Sorting or comparing them needs parsing first, because string order matches time order only
     * for fixed-width formats.
     */
    private String project_starttime;
    private String project_endtime;
    /**
     * Stored unchecked, so an empty or malformed link passes through unchanged.
     */
    private String project_url;
    private String project_stime;
    private String project_type;

    /**
     * Accessor names keep the underscores of the fields, so the property name here is
     * project_type. Renaming the field or the accessor breaks any name-based mapping that relies
     * on the two matching.
     */
    public String getProject_type() {
        return project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public String getP_addtime() {
        return p_addtime;
    }

    public void setP_addtime(String p_addtime) {
        this.p_addtime = p_addtime;
    }

    public String getProject_linkman() {
        return project_linkman;
    }

    public void setProject_linkman(String project_linkman) {
        this.project_linkman = project_linkman;
    }

    public String getProject_publisherrealname() {
        return project_publisherrealname;
    }

    public void setProject_publisherrealname(String project_publisherrealname) {
        this.project_publisherrealname = project_publisherrealname;
    }

    public String getProject_content() {
        return project_content;
    }

    public void setProject_content(String project_content) {
        this.project_content = project_content;
    }

    public String getProject_qrcode() {
        return project_qrcode;
    }

    public void setProject_qrcode(String project_qrcode) {
        this.project_qrcode = project_qrcode;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_introduction() {
        return project_introduction;
    }

    public void setProject_introduction(String project_introduction) {
        this.project_introduction = project_introduction;
    }

    public String getProject_starttime() {
        return project_starttime;
    }

    public void setProject_starttime(String project_starttime) {
        this.project_starttime = project_starttime;
    }

    public String getProject_endtime() {
        return project_endtime;
    }

    public void setProject_endtime(String project_endtime) {
        this.project_endtime = project_endtime;
    }

    public String getProject_url() {
        return project_url;
    }

    public void setProject_url(String project_url) {
        this.project_url = project_url;
    }

    public String getProject_stime() {
        return project_stime;
    }

    public void setProject_stime(String project_stime) {
        this.project_stime = project_stime;
    }
}
